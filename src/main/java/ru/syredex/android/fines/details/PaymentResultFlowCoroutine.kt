/*
 * Emits a fine payment's state into a flow, starting with Empty. It then queries the payment info
 * use case for the single paymentId with payment type FINE. The result is Error carrying the
 * exception or Success carrying the id and the returned data.
 */
package ru.syredex.android.fines.details

import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoUseCase
import unnamed.PaymentType
import unnamed.Result

class PaymentResultFlowCoroutine (
        private val presenter: FineDetailsPresenter,
        private val paymentId: Long) {

    suspend fun FlowCollector<FineDetailsPresenter.FinePayment>.run() {
        // Sent before the suspending query, so collectors receive a value at once.
        emit(FineDetailsPresenter.FinePayment.Empty)

        val result = presenter.paymentInfoUseCase.getData(
            GetPaymentInfoUseCase.Params(
                PaymentType.FINE,
                listOf(paymentId),
                emptyList(),
                null,
                null,
                emptyList()
            )
        )
        when (result) {
            is Result.Failure -> {
                emit(FineDetailsPresenter.FinePayment.Error(result.exception))
            }

            is Result.Success -> {
                emit(FineDetailsPresenter.FinePayment.Success(paymentId, result.value))
            }
        }

    }
}
