package unnamed

import ru.syredex.android.receipt.ReceiptPresenter

class PaymentOrderFileCoroutine(
    private val presenter: ReceiptPresenter,
) {
    suspend operator fun invoke() {
        presenter.viewState.showProgress()
        // onSuccess returns the same Result, so result still holds any failure for the handlers
        // below.
        val result = presenter.receiptRepository.source.getPaymentOrderFile(
            orderId = presenter.state.orderId,
            fileType = presenter.state.fileType.value
        ).onSuccess {
            presenter.viewState.hideProgress()
        }

        result.onFailure { error ->
            presenter.viewState.showError(error.errorToBundle)
        }.onSuccess {
            // This runs after hideProgress, because both handlers act on the same successful
            // result in order.
            presenter.applyLoadingState(1)
        }
    }
}
