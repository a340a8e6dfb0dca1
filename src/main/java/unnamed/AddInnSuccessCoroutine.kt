/*
 * After an INN is added, this requests a review, exits the passport router, and then navigates to
 * the taxes screen for that INN.
 */
package unnamed

import ru.syredex.android.taxes.add.inn.AddInnPresenter

class AddInnSuccessCoroutine(
    private val presenter: AddInnPresenter,
    private val inn: String
) {

    suspend fun run() {
        val passportRouter = presenter.passportRouter
        presenter.conditionChecker.requestReview()
        passportRouter.exit()
        passportRouter.navigator().navigate(TaxesArgs(inn = inn))
    }
}
