/*
 * Loads the payment order file for the presenter's receipt id and file type, and shows loading
 * until the repository answers.
 */
package unnamed

import ru.syredex.android.receipt.ReceiptPresenter

class PaymentOrderFileCoroutine(
    private val presenter: ReceiptPresenter,
) {
    suspend operator fun invoke() {
        presenter.viewState.showLoading()
        val result = presenter.receiptRepository.getPaymentOrderFile(
            presenter.args.id,
            presenter.args.fileType.value
        )

        when (result) {
            is Result.Failure -> {
                // Both branches leave the loading state through showContent, and a failure then
                // shows its error as a bundle.
                presenter.viewState.showContent()
                presenter.viewState.showError(result.error.errorToBundle())
            }
            // The loading state is hidden first, then the screen shows the file as ready.
            is Result.Success -> {
                presenter.viewState.showContent()
                ReceiptPresenter.applyLoadingState(presenter, 1)
            }
        }
    }
}
