/*
 * Drives a web card-payment screen. On first attach it gives the view the trust manager factory.
 * If no payment has started, it starts one through CheckPaymentStatusUseCase; otherwise it shows
 * the result screen. The start response is kept in paymentResponse, and status analytics, error
 * reports and the display-mode choice all read it. checkStatus fetches a payment's status and, for
 * Completed, Pending or Failed, refreshes the matching data source, records analytics or reports
 * an error. Every path reads its service info and origin from the delegated ArgsHolder args.
 */
package ru.syredex.android.payment.web

import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.payment.entities.PaymentResponse
import unnamed.Analytics
import unnamed.ApiException
import unnamed.AppConfigRepository
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.CertificateTrustFactory
import unnamed.CheckPaymentStatusUseCase
import unnamed.CheckPaymentStatusUseCase.CheckPaymentStatusParams
import unnamed.CheckPaymentStatusUseCase.CheckPaymentStatusResult
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.FineSyncModel
import unnamed.PaymentErrorEvent
import unnamed.PaymentMethod
import unnamed.PaymentType
import unnamed.PaymentView
import unnamed.PaymentWebArgs
import unnamed.ResourceFormatter
import unnamed.Result
import unnamed.RoadSyncModel
import unnamed.ServiceBundle
import unnamed.StartPaymentParams
import unnamed.StateHolder
import unnamed.StateHolder3
import unnamed.TaxSyncModel
import unnamed.UserSession
import unnamed.ViewModelProviderFactory
import unnamed.WidgetSyncModel

@InjectViewState
class PaymentWebPresenter @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    private val messenger: EventTracker,
    private val taxNavigator: TaxSyncModel,
    private val fineNavigator: FineSyncModel,
    private val roadNavigator: RoadSyncModel,
    private val resultNavigator: WidgetSyncModel,
    private val preferences: StateHolder3,
    private val config: CertificateTrustFactory,
    private val paymentUseCase: CheckPaymentStatusUseCase,
    private val analytics: Analytics,
    private val navigator: UserSession,
    private val tracker: ServiceBundle,
    private val notifications: ViewModelProviderFactory,
    private val resources: ResourceFormatter,
    private val featureFlags: AppConfigRepository
) : BaseCoroutinePresenter<PaymentView>(dispatcherProvider),
    ArgsHolder<PaymentWebArgs> by StateHolder<PaymentWebArgs>() {

    private var webUrl: String? = null
    private var loading = true
    private var job: Job? = null

    /**
     * Filled only from an ApiException on a Failed status and carried into the PaymentErrorEvent
     * built by finishWithResult; other causes leave the previous values in place.
     */
    private var errorCode: String? = null
    private var errorMessage: String? = null

    /**
     * Set only by a successful start; while null, the Completed and Pending analytics and the
     * Pending refresh are skipped.
     */
    private var paymentResponse: PaymentResponse? = null

    override fun onFirstViewAttach() {
        presenterScope.launch {
            viewState.showTrustManagerFactory(config.trustManagerFactory)
            // When a response is already held, the result screen is shown instead of starting
            // another payment.
            if (paymentResponse == null) {
                // start runs in its own child coroutine, so the screen-shown event is sent without
                // waiting for the payment request.
                presenterScope.launch { start() }
                messenger.trackPaymentEvent(
                    eventRes = R.string.analytics_payment_screen_shown,
                    args = args.info
                )
            } else {
                showResultScreen()
            }
        }
    }

    fun checkStatus(paymentId: Int) {
        presenterScope.launch {
            viewState.showStatusCode(R.string.payment_web_status_progress)
            val params = CheckPaymentStatusParams(
                paymentId = paymentId,
                type = args.info.type
            )
            // A Failure from the use case only hides the keyboard: no status, navigation or error
            // report follows.
            when (val result = paymentUseCase.fetchStatus(params)) {
                is Result.Success -> {
                    viewState.hideKeyboard()
                    loading = false
                    when (val status = result.value) {
                        is CheckPaymentStatusResult.Completed -> {
                            navigateByPaymentType(args.info.type)
                            // For auto-renewing payments the callback id is stored once;
                            // compareAndSet(null, it) keeps any id already stored.
                            if (args.info.autoRenew == true) {
                                args.info.callbackId?.let {
                                    preferences.index.compareAndSet(null, it)
                                }
                            }
                            // Success analytics need the start response's payment and transaction
                            // ids, so they are skipped when no response exists; navigation above
                            // still ran.
                            paymentResponse?.let {
                                job?.cancel()
                                analytics.paymentTracker().trackPaymentSuccess(
                                    serviceInfo = args.info,
                                    paymentId = it.paymentId.toInt(),
                                    transactionId = it.transactionId,
                                    source = args.origin,
                                    method = PaymentMethod.CARD,
                                    null
                                )
                            }
                        }
                        is CheckPaymentStatusResult.Pending -> {
                            // Pending refreshes data and records a failure event with the same
                            // ids, but does nothing at all without a start response.
                            paymentResponse?.let {
                                navigateByPaymentType(args.info.type)
                                job?.cancel()
                                analytics.paymentTracker().trackPaymentFailure(
                                    serviceInfo = args.info,
                                    paymentId = it.paymentId.toInt(),
                                    transactionId = it.transactionId,
                                    source = args.origin,
                                    method = PaymentMethod.CARD,
                                    null
                                )
                            }
                        }
                        is CheckPaymentStatusResult.Failed -> {
                            // Only an ApiException supplies an error name and message; the report
                            // is sent for every Failed status either way.
                            val cause = status.cause
                            if (cause is ApiException) {
                                errorCode = cause.error?.errorName
                                errorMessage = cause.error?.errorMessage
                            }
                            finishWithResult()
                        }
                    }
                }
                is Result.Failure -> {
                    viewState.hideKeyboard()
                }
            }
        }
    }

    /**
     * Refreshes cached data for the payment type: tax clears its cache, fine and road refresh with
     * forced = true. Then, whatever the type, the result widget is refreshed with forced = true.
     */
    private fun navigateByPaymentType(type: PaymentType) = when (type) {
        PaymentType.TAX -> {
            taxNavigator.refreshCache()
            Unit
        }
        PaymentType.FINE -> fineNavigator.refresh(forced = true)
        PaymentType.ROAD -> roadNavigator.refresh(forced = true)
    }.also { resultNavigator.refreshIfNotLoading(forced = true) }

    /**
     * Builds the error event from the start response, giving null ids if none exists, and from the
     * last stored errorCode and errorMessage. It is reached from a Failed status and from
     * finishIfSkipProgress.
     */
    fun finishWithResult() {
        job?.cancel()
        val response = paymentResponse
        val error = PaymentErrorEvent(
            serviceInfo = args.info,
            transactionId = response?.transactionId,
            paymentId = response?.paymentId?.toInt(),
            errorCode = errorCode,
            errorTitle = errorMessage,
            source = args.origin
        )
        analytics.paymentTracker().reportError(error)
    }

    /**
     * Keys are localized resource strings. With no response the transaction entry becomes the text
     * "null", because toString is called on a nullable value.
     */
    fun buildParams() = mapOf<String, String>(
        resources.getString(R.string.analytics_payment_doc_number) to args.info.docNumber,
        resources.getString(R.string.analytics_payment_cost) to args.info.amount.toString(),
        resources.getString(R.string.analytics_payment_trans_id) to paymentResponse?.transactionId.toString()
    )

    private fun showResultScreen() {
        // Any display mode other than "dialog", including a null response, falls to showRetry.
        when (paymentResponse?.displayMode) {
            DISPLAY_MODE_DIALOG -> viewState.showDismiss()
            else -> viewState.showRetry()
        }
    }

    /**
     * Builds the start request from the args' service info, service and merchant data, always with
     * bind = false. The insurance check follows the feature flag.
     */
    private suspend fun start() {
        val params = StartPaymentParams(
            request = args.info.toRequest(
                service = args.service,
                merchantData = args.merchantData
            ),
            bind = false,
            checkInsurance = featureFlags.isOsagoExtractAllowed()
        )

        when (val result = paymentUseCase.start(params)) {
            is Result.Success -> {
                // Stored before showContent so that checkStatus, analytics and
                // finishIfSkipProgress can read it.
                paymentResponse = result.value
                viewState.showContent()
                finishIfSkipProgress()
            }
            is Result.Failure -> {
                // With no exception message, the text falls back to PaymentView.DEFAULT_ERROR_CODE
                // formatted with AppUtils' number format.
                val text = result.exception.message ?: AppUtils.getNumberFormat().format(
                    PaymentView.DEFAULT_ERROR_CODE
                )
                viewState.setTitle(R.string.payment_web_status_error_title)
                // An ApiException fills the status line and the transaction view and shows the
                // help steps up to step 2; any other failure only sets the help text. The
                // transaction id here is null unless an earlier start stored a response.
                if (result.exception is ApiException) {
                    viewState.setStatusText(text)
                    viewState.showTransactionId(
                        result = text,
                        transactionId = paymentResponse?.transactionId
                    )
                    viewState.showHowToError(lastStep = 2)
                } else {
                    viewState.setHowToText(text)
                }
            }
        }
    }

    /**
     * In "dialog" display mode the error report in finishWithResult is sent right after a
     * successful start; any other mode, or a null response, does nothing.
     */
    private fun finishIfSkipProgress() {
        paymentResponse?.displayMode?.let {
            if (it == DISPLAY_MODE_DIALOG) {
                finishWithResult()
            }
        }
    }

    companion object {
        const val DISPLAY_MODE_DIALOG = "dialog"
    }
}
