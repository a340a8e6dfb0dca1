/*
 * Shows the payment button while data is still loading, but only when the screen config allows it
 * and the fine is unpaid, using the payment types and config from paymentInfo.
 */
package ru.syredex.android.fines.details

/**
 * Если можем оплатить по загрузке
 */
class PaymentFlowCheck(
    private val presenter: FineDetailsPresenter,
    private val result: FineRepository.FineResult,
    private val paymentInfo: FineDetailsPresenter.PaymentInfoResult
) {
    suspend operator fun invoke() {
        // A null at any step, including a null flag, leaves paymentButton null, and nothing is
        // shown.
        val paymentButton = presenter.screenConfigLoader.value()
            ?.takeIf { it.isShowPaymentButtonWhenLoading == true }
            ?.let { result.fine }
            ?.takeIf { it.isUnpaid }
            ?.let { paymentInfo }

        paymentButton?.let {
            presenter.showPaymentButton(
                it.paymentTypes,
                it.screenConfig
            )
        }
    }
}
