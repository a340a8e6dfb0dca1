package unnamed

import kotlinx.coroutines.launch
import ru.syredex.android.R
import ru.syredex.android.payment.usecase.ServiceInfo
import ru.syredex.android.payment_v2.entities.PaymentV2Method
import ru.syredex.android.payment_v2.entities.PaymentV2Response
import ru.syredex.android.payment_v2.usecase.PaymentV2UseCase
import ru.syredex.android.payment_v2.web.PaymentV2WebPresenter
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketScreenArgs

private suspend fun PaymentV2WebPresenter.startPayment() {
    viewState.showMessageRes(R.string.refreshing_catalogue)

    val method: PaymentV2Method = getArgs().payment.method
    // A payment without services is sent with an empty list.
    val serviceInfos: List<ServiceInfo> = getArgs().payment.services.orEmpty()
    val reservationId: Long = getArgs().payment.reservationId
    val isSBP: Boolean = getArgs().payment.isSBP

    val result = paymentUseCase.api
        .pay(
            body = PaymentV2UseCase.PaymentServiceBody(
                paymentMethod = method,
                serviceInfo = serviceInfos,
                serviceChargeType = MarketScreenArgs.ServiceChargeType.DIRECT.id,
                reservationId = reservationId,
                isSBP = isSBP,
            )
        )

    when (result) {
        is RequestResult.Failure -> {
            // The failure error must be an Exception, or this cast throws.
            val exception = result.error as Exception
            // Server errors carry their own message; any other failure gets a generic one.
            var isServerError = true
            val message = if (exception is ServerErrorException) {
                // A server error without its own message falls back to a generic string.
                exception.error.message ?: resources.getString(2131952800)
            } else {
                isServerError = false
                resources.getString(2131951849)
            }
            viewState.showError(message, isServerError)
        }
        is RequestResult.Success -> {
            val paymentResponse: PaymentV2Response = result.data
            this@startPayment.paymentResponse = paymentResponse

            // Cancelling the earlier job keeps at most one timeout task per presenter.
            pendingJob?.cancel(null)
            pendingJob = CoroutineScopes.forPresenter(this).launch {
                PaymentWebTimeoutTask(this@startPayment)
            }

            paymentResponse?.let { _ ->
                messages.report(getRequestParams(), R.string.error_unible_open_payment)
            }

            with(viewState) {
                setLoading(true)
                // A missing payment link is passed on as an empty string.
                showCertificateError(paymentResponse.paymentLink.orEmpty(), navigator.params)
                hideKeyboard()
            }
        }
    }
}
