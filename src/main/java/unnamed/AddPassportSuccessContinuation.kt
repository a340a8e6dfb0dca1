/*
 * Via the passport router: requests a review, finishes, then opens a screen built from the given
 * text.
 */
package unnamed

import ru.syredex.android.taxes.add.passport.AddPassportPresenter

suspend fun AddPassportPresenter.completeAddPassport(text: String) {
    with(passportRouter) {
        conditionChecker.requestReview()
        finish()
        navigator().open(ScreenFactory(text, 29, null))
    }
}
