/*
 * Extends ProfileDlPresenter. While flag 290 is on, it strips whitespace from the number and asks
 * duplicateNumberChecker whether the number is already known. If so, it shows a warning through
 * viewState.
 */
package unnamed

import ru.syredex.android.profile.dl.ProfileDlPresenter

suspend fun ProfileDlPresenter.checkDuplicateNumber(number: String) {
    // The duplicate check only runs while flag 290 is enabled
    if (featureFlags.isEnabled(290)) {
        val hasSameNumber = when (DocumentType.STS) {
            // Whitespace is removed before lookup, so spaced and unspaced forms of a number give
            // the same answer.
            DocumentType.STS -> duplicateNumberChecker.hasRemoteNumber(number.removeWhitespace())
            DocumentType.DL -> duplicateNumberChecker.hasLocalNumber(number.removeWhitespace())
        }

        if (hasSameNumber) {
            viewState.showDuplicateNumberWarning()
        }
    }
}
