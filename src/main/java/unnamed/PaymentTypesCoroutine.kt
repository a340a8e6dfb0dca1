package unnamed

import ru.syredex.android.fines.details.info.inner.partial.PartialFineInfoPresenter

internal class PaymentTypesCoroutine(
    private val presenter: PartialFineInfoPresenter,
    private val amount: Long,
) {

    /**
     * Suspends for as long as the flow runs, showing each emitted value with amount.
     */
    suspend fun collectPaymentTypes() {
        presenter.paymentTypesModel.paymentTypes.collect {
            presenter.viewState.showPaymentType(it, amount)
        }
    }
}
