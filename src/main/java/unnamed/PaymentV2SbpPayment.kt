package unnamed

import androidx.core.os.bundleOf
import kotlinx.coroutines.delay
import ru.syredex.android.R
import ru.syredex.android.payment_v2.entities.PaymentV2Response
import ru.syredex.android.payment_v2.sbp.PaymentV2SbpPresenter
import ru.syredex.android.payment_v2.usecase.PaymentV2UseCase
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketScreenArgs
import kotlin.time.Duration.Companion.seconds

/**
 * The SBP payment screen's start: the bank's name and logo (from the bank list when the link names the app only),
 * then the payment, created at the backend and handed to the bank's app; its status is then awaited
 * ([PaymentV2SbpPresenter.handleResponse]). A payment that cannot be created is shown in a message.
 */
internal suspend fun PaymentV2SbpPresenter.startSbpPayment(banks: SbpBanksLoader) {
    val app = args.appInfo
    val bank = if (app.bankName.isEmpty() || app.logoUrl.isEmpty()) {
        (banks.loadBanks(emptyList()) as? Result.Success)?.value
            ?.firstOrNull { it.scheme == app.scheme || it.packageName != null && it.packageName == app.packageName }
    } else null
    viewState.showBankNameAndIcon(bank?.bankName ?: app.bankName, bank?.logoUrl ?: app.logoUrl)

    viewState.showPaymentProgress(true)
    val data = args.paymentData
    val result = paymentUseCase.api.createPaymentV2(
        PaymentV2UseCase.PaymentServiceBody(
            method = data.paymentV2Method,
            services = data.services.orEmpty(),
            type = MarketScreenArgs.ServiceChargeType.DIRECT.id,
            totalAmount = data.fullAmount,
            isSaveMethod = data.isSaveMethod,
        )
    )
    when (result) {
        is Result.Failure -> {
            viewState.showPaymentProgress(false)
            val error = result.error
            val message = (error as? ApiException)?.error?.errorMessage ?: stringResolver.getString(R.string.sbp_payment_unavailable)
            viewState.showPaymentError(bundleOf("message" to message))
        }
        is Result.Success -> {
            handleResponse(result.value, true)
            PaymentV2SbpPresenter.sendToApp(this, result.value.paymentLink)
        }
    }
}

/**
 * Asks the backend for the SBP payment's status every 3 seconds while it waits for the bank's app: a paid payment
 * opens the success screen, a failed one the error screen, and so does one still unpaid after 5 minutes.
 */
internal class PaymentStatusPoller(private val presenter: PaymentV2SbpPresenter, private val started: PaymentV2Response) {

    suspend fun run() = with(presenter) {
        var title: String? = stringResolver.getString(R.string.payment_v2_web_failed_timeout_title)
        var description: String? = stringResolver.getString(R.string.payment_v2_web_failed_timeout_description)
        for (attempt in 1..ATTEMPTS) {
            delay(INTERVAL)
            // A request that failed is asked again at the next step.
            val status = (paymentUseCase.execute(PaymentV2UseCase.PaymentV2Request(started.paymentId)) as? Result.Success)?.value
            if (status is CheckPaymentStatusUseCase.CheckPaymentStatusResult.Completed) {
                viewState.showCheckStatusProgress(false)
                sessionStore.forceUpdate()
                syncAfterPayment()
                navigator.router().openFragment(PAYMENT_V2_SUCCESS, PaymentArgs(args.paymentData, started.transactionId.orEmpty()))
                return
            }
            if (status is CheckPaymentStatusUseCase.CheckPaymentStatusResult.Failed) {
                val cause = status.cause as? ApiException
                title = cause?.error?.errorName
                description = cause?.error?.errorMessage
                break
            }
        }
        viewState.showCheckStatusProgress(false)
        navigator.paymentNavigator().navigateTo(PaymentV2ErrorArgs(args.paymentData, started.transactionId, started.paymentId, title, description))
    }

    private companion object {
        const val ATTEMPTS = 100
        val INTERVAL = 3.seconds
    }
}
