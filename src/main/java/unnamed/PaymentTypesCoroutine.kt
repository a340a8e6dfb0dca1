package unnamed

import ru.syredex.android.fines.details.info.inner.partial.PartialFineInfoPresenter

internal class PaymentTypesCoroutine(
    private val presenter: PartialFineInfoPresenter,
    private val fineId: Long,
) {

    /**
     * Suspends for as long as the flow runs, showing each emitted value for fineId.
     */
    suspend fun collectPaymentTypes() {
        presenter.paymentTypesModel.paymentTypes.collect {
            presenter.viewState.showPaymentType(it, fineId)
        }
    }
}
