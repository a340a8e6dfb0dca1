package ru.syredex.android.payment_v2.web

import android.content.res.Resources
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.payment_v2.entities.PaymentV2Response
import ru.syredex.android.payment_v2.usecase.PaymentV2UseCase
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.Analytics
import unnamed.AppConfigRepository
import unnamed.CertificateTrustFactory
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.ErrorReporter
import unnamed.NotificationView
import unnamed.PaymentV2ErrorArgs
import unnamed.PaymentV2WebArgs
import unnamed.Preferences
import unnamed.checkStatus
import unnamed.startPayment
import kotlinx.coroutines.Job
import ru.syredex.android.common.database.LogDatabase
import ru.syredex.android.common.network.logging.NetworkLogItem
import com.squareup.moshi.Moshi

class PaymentV2WebPresenter(
    dispatcherProvider: DispatcherProvider,
    // RESOURCES
    val resources: Resources,
    val messages: EventTracker,
    val resourceProvider: LogDatabase?,
    val navigator: CertificateTrustFactory,
    private val errorHandler: ErrorReporter?,
    val cache: AppConfigRepository,
    val analytics: Analytics,
    val preferences: Preferences,

    val paymentUseCase: PaymentV2UseCase?,
    val moshi: Moshi,
) : BaseCoroutinePresenter<NotificationView>(dispatcherProvider), ArgsHolder<PaymentV2WebArgs> {
    /**
     * Arguments live in stateHolder, and restoreState replaces them; every read of args goes
     * through it.
     */
    private val stateHolder = ArgsHolder2<PaymentV2WebArgs>()
    var paymentResponse: PaymentV2Response? = null

    var returnUrl: String? = null
    var title: String? = null
    var description: String? = null
    var pendingJob: Job? = null
    var dataLoaded = false
    var isFirstLoad = true

    override var args: PaymentV2WebArgs
        get() = stateHolder.args
        set(value) {
            stateHolder.args = value
        }

    /** Whether the payment page was opened and not yet left (the screen logs leaving it). */
    var isPaymentStarted = false

    /** Whether the screen was recreated from saved state. */
    var isRestored = false

    /** Cleared by a successful status answer. */
    var initialized = true

    val router get() = analytics

    val analyticsManager get() = messages

    /** The started payment, while its page is open. */
    val pendingPayment get() = paymentResponse

    // Cancels the pending job and opens the error screen with the payment, its ids, title and description
    fun cancelPendingJobAndReport() {
        // Any earlier pending job is cancelled before the new report; a null job is skipped.
        pendingJob?.cancel(null)
        // The transaction and payment ids stay null until paymentResponse is set; title and
        // description may also be null.
        analytics.paymentNavigator().navigateTo(PaymentV2ErrorArgs(
            args.data,
            paymentResponse?.transactionId,
            paymentResponse?.paymentId,
            title,
            description
        ))
    }

    fun buildRequestParams(): Map<String, String> {
        val idsName: String = resources.getString(R.string.payment_url_ids)
        val idsValue: String = args.data.services.toString()
        val forWhatName: String = resources.getString(R.string.payment_url_for_what)
        // A null transactionId becomes the literal text "null" here, not an empty value.
        val forWhatValue: String = paymentResponse?.transactionId.toString()

        return mapOf(idsName to idsValue, forWhatName to forWhatValue)
    }

    override fun onFirstViewAttach() {
        // The report and the service event happen only while dataLoaded is false.
        if (!dataLoaded) {
            // Launched in presenterScope, so the report is cancelled along with the presenter's
            // scope.
            presenterScope.launch {
                startPayment()
            }
            messages.trackServiceEvent(
                event = R.string.service_name_hcs,
                paymentData = args.data
            )
        }
    }

    /**
     * Overwrites the arguments that the args getter returns from then on.
     */
    fun restoreState(args: PaymentV2WebArgs) {
        stateHolder.args = args
    }

    /** The payment ended without success (failed status or timeout): the error screen opens. */
    fun submitResult() = cancelPendingJobAndReport()

    /** Checks the started payment's status (the page sent the app back). */
    suspend fun checkStatus(paymentId: Int) = checkStatus(this, paymentId)

    /** Writes one network log entry of the payment page. */
    suspend fun writeLog(item: NetworkLogItem) = unnamed.PaymentV2WriteLogAction(this, item).invoke()

    /** "name: value" of a page address, as the network log keeps it. */
    fun getLinkValue(name: String, url: String) = "$name: $url"

    /** The error dialog's OK: the screen closes. */
    fun processSuccess() {
        isPaymentStarted = false
        router.exit()
    }

    /** The error dialog's retry: the payment is started again. */
    fun retry() {
        presenterScope.launch { startPayment() }
    }

    /** The document viewer the page opened has returned. */
    fun onActivityResult() {
        returnUrl = null
    }

    fun analyticsParams() = buildRequestParams()

    companion object {
        @JvmStatic
        fun submitResult(presenter: PaymentV2WebPresenter) = presenter.submitResult()
    }
}
