/*
 * Once a SNILS is accepted, requests a document review, calls close on the presenter's
 * dispatchers, then opens Args6 carrying the SNILS.
 */
package unnamed

import ru.syredex.android.taxes.add.snils.AddSnilsPresenter

class AddSnilsSuccessCoroutine(
    private val presenter: AddSnilsPresenter,
    private val snils: String
) {
    suspend fun execute() {
        presenter.documentChecker.requestReview()
        presenter.dispatchers.close()
        presenter.dispatchers.navigator().open(Args6(snils, 29, null))
    }
}
