/*
 * Normalizes the STS number, asks the presenter's tracker whether that number is already present,
 * and passes the yes/no answer to the view state.
 */
package unnamed

import ru.syredex.android.common.entities.Sts
import ru.syredex.android.profile.transport.ProfileTransportPresenter

internal class CheckDuplicateNumberJob(
    private val sts: Sts,
    private val presenter: ProfileTransportPresenter
) {
    suspend fun run() {
        val number = sts.number
        val searchType = SearchType.STS
        val tracker = presenter.tracker
        // The duplicate check receives the normalized form, not the raw sts.number.
        val normalizedNumber = normalizeNumber(number)
        // searchType is always STS here, so only checkStsDuplicate runs.
        val isDuplicate = when (searchType) {
            SearchType.STS -> tracker.checkStsDuplicate(normalizedNumber)
            SearchType.DL -> tracker.checkDlDuplicate(normalizedNumber)
        }
        presenter.viewState.setDuplicateNumber(isDuplicate)
    }
}
