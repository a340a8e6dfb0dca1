/*
 * Starts a payment for the payment web presenter. It shows a refreshing message, builds a
 * create-payment request from the presenter's args, and reacts to the result. On failure it shows
 * either the server's message or a generic one. On success it stores the response, marks the
 * payment as started, replaces any pending timeout job, tracks an event and hands the payment link
 * to the view. Being suspend, it must run inside a coroutine.
 */
package unnamed

import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.payment.usecase.ServiceInfo
import ru.syredex.android.payment_v2.entities.PaymentV2Method
import ru.syredex.android.payment_v2.entities.PaymentV2Response
import ru.syredex.android.payment_v2.usecase.PaymentV2UseCase
import ru.syredex.android.payment_v2.web.PaymentV2WebPresenter
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketScreenArgs

suspend fun PaymentV2WebPresenter.startPayment() {
    viewState.showMessageRes(R.string.refreshing_catalogue)

    val method: PaymentV2Method = args.data.paymentV2Method
    // A null service list is sent as an empty list.
    val serviceInfos: List<ServiceInfo> = args.data.services.orEmpty()
    val totalAmount: Long = args.data.fullAmount
    val isSaveMethod: Boolean = args.data.isSaveMethod

    // The !! throws NullPointerException unless paymentUseCase was assigned before this call.
    val result = paymentUseCase!!.api
        .createPaymentV2(
            body = PaymentV2UseCase.PaymentServiceBody(
                method = method,
                services = serviceInfos,
                type = MarketScreenArgs.ServiceChargeType.DIRECT.id,
                totalAmount = totalAmount,
                isSaveMethod = isSaveMethod,
            )
        )

    when (result) {
        is Result.Failure -> {
            // This cast throws ClassCastException if the error is a Throwable that is not an
            // Exception.
            val exception = result.error as Exception
            // Server errors carry their own message; any other failure gets a generic one.
            var isServerError = true
            val message = if (exception is ApiException) {
                // An ApiException without an errorMessage falls back to a string resource but is
                // still shown as a server error.
                exception.error.errorMessage ?: resources.getString(2131952800)
            } else {
                isServerError = false
                resources.getString(2131951849)
            }
            viewState.showMessage(message, isServerError)
        }
        is Result.Success -> {
            val paymentResponse: PaymentV2Response = result.value
            this@startPayment.paymentResponse = paymentResponse
            isPaymentStarted = true

            // Cancels the earlier timeout job first, so only one timeout task is active for this
            // presenter.
            pendingJob?.cancel(null)
            // Launched in presenterScope, so the timeout task is tied to the presenter's lifetime.
            pendingJob = presenterScope.launch {
                PaymentWebTimeoutTask(this@startPayment).run()
            }

            paymentResponse?.let { _ ->
                messages.trackEvent(buildRequestParams(), R.string.error_unible_open_payment)
            }

            with(viewState) {
                setLoading(true)
                // A null payment link is passed as an empty string.
                showCertificateError(paymentResponse.paymentLink.orEmpty(), navigator.trustManagerFactory)
                hideKeyboard()
            }
        }
    }
}
