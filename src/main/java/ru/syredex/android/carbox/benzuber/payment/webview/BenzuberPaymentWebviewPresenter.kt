/*
 * Drives the payment or card binding web view screen from the arguments passed through setArgs. On
 * first view attach it marks onboarding as shown when needed, logs the opening, sets the title and
 * loads the URL. After that it reacts to view callbacks. A finished page reveals the content, and
 * back or close opens a confirmation dialog chosen by screen type. A redirect URL finishes the
 * screen with SUCCESS or FAIL, each logged with an analytics event specific to the screen type.
 */
package ru.syredex.android.carbox.benzuber.payment.webview

import resources.StringProvider
import paymentview.BenzuberPaymentWebviewView
import paymentview.DialogParams
import storage.GasStationsDiskStorage
import unnamed.EventTracker as AnalyticsManager
import ru.syredex.android.R.string as Strings
import ru.syredex.android.carbox.benzuber.payment.webview.BenzuberPaymentCardScreenType.ADD_CARD_ONBOARDING
import ru.syredex.android.carbox.benzuber.payment.webview.BenzuberPaymentCardScreenType.ADD_CARD_PROFILE
import ru.syredex.android.carbox.benzuber.payment.webview.BenzuberPaymentCardScreenType.PAYMENT
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.DispatcherProvider as CoroutineDispatcherProvider
import ru.syredex.android.common.utils.isNotNullOrBlank

class BenzuberPaymentWebviewPresenter(
    private val analyticsManager: AnalyticsManager,
    private val stringProvider: StringProvider,
    private val gasStationsDiskStorage: GasStationsDiskStorage,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseCoroutinePresenter<BenzuberPaymentWebviewView>(coroutineDispatcherProvider) {

    /**
     * Set through setArgs from the activity's presenter factory; any method that reads it throws
     * UninitializedPropertyAccessException if called before that.
     */
    private lateinit var args: BenzuberPaymentCardArgs

    /**
     * Moxy runs this once per presenter, so the onboarding flag and the opened event are not
     * repeated when the view reattaches after a configuration change.
     */
    override fun onFirstViewAttach() {
        if (args.screenType == BenzuberPaymentCardScreenType.ADD_CARD_ONBOARDING) {
            gasStationsDiskStorage.onBenzuberOnboardingShown = true
        }
        logScreenOpened()
        setScreenTitle()
        loadUrlIfNotBlank(args.paymentUrl)
    }

    fun setArgs(args: BenzuberPaymentCardArgs) {
        this.args = args
    }

    /**
     * Back does not log the cancel event that the close button logs; both open the same dialog.
     */
    fun onBackPressed() {
        showDialog()
    }

    fun onCloseRequested() {
        logEvent(Strings.analytics_event_card_binding_wv_cancel_click)
        showDialog()
    }

    fun onPageFinished() {
        showWebContent()
    }

    fun onRedirectUrl(url: String) {
        // Exact string match: any other URL the view reports as a redirect counts as FAIL,
        // including the success address with an added query string.
        if (url == PAYMENT_SUCCESS_URL) {
            logSuccess()
            viewState.finishWithResult(PaymentResult.SUCCESS)
        } else {
            logFailure()
            viewState.finishWithResult(PaymentResult.FAIL)
        }
    }

    private fun showWebContent() {
        viewState.showWebView()
        viewState.showProgress(shouldShow = false)
    }

    private fun loadUrlIfNotBlank(url: String) {
        // A blank URL loads nothing, so no page finishes and this presenter never reveals the web
        // view; the user can only leave through back or close.
        if (url.isNotNullOrBlank()) {
            viewState.loadUrl(url)
        }
    }

    private fun showDialog() {
        viewState.showDialog(buildDialogParams())
    }

    private fun setScreenTitle() {
        // Both card flows share one title; only PAYMENT differs.
        val title = when (args.screenType) {
            PAYMENT -> Strings.payment_benzuber_pay_title
            ADD_CARD_ONBOARDING,
            ADD_CARD_PROFILE,
            -> Strings.payment_benzuber_bank_card
        }
        viewState.setTitle(stringProvider.getString(title))
    }

    private fun logFailure() {
        // Each screen type maps to its own failure event, sent with the single parameter from
        // buildAnalyticsParams.
        val eventId = when (args.screenType) {
            PAYMENT -> Strings.analytics_event_pay_failure
            ADD_CARD_ONBOARDING -> Strings.analytics_event_card_onboarding_binding_failure
            ADD_CARD_PROFILE -> Strings.analytics_event_card_binding_failure
        }
        logEvent(eventId, buildAnalyticsParams())
    }

    private fun logSuccess() {
        val eventId = when (args.screenType) {
            PAYMENT -> Strings.analytics_event_pay_success
            ADD_CARD_ONBOARDING -> Strings.analytics_event_card_onboarding_binding_success
            ADD_CARD_PROFILE -> Strings.analytics_event_card_binding_success
        }
        logEvent(eventId, buildAnalyticsParams())
    }

    private fun logScreenOpened() {
        val eventId = when (args.screenType) {
            PAYMENT -> Strings.analytics_event_db_wv_pay_opened
            ADD_CARD_ONBOARDING -> Strings.analytics_event_card_onboarding_binding_opened
            ADD_CARD_PROFILE -> Strings.analytics_event_card_binding_opened
        }
        // Sent with an empty parameter map through logEvent's default.
        logEvent(eventId)
    }

    /**
     * Only ADD_CARD_ONBOARDING carries a message; the other two show just a title and buttons. The
     * positive text labels the action that the activity turns into a CANCEL result.
     */
    private fun buildDialogParams(): DialogParams = when (args.screenType) {
        PAYMENT -> DialogParams(
            title = stringProvider.getString(Strings.payment_benzuber_cancel_pay_title),
            message = null,
            positiveButton = stringProvider.getString(Strings.payment_benzuber_exit_without_save),
        )
        ADD_CARD_ONBOARDING -> DialogParams(
            title = stringProvider.getString(Strings.payment_benzuber_do_not_bind_card_title),
            message = stringProvider.getString(Strings.payment_benzuber_do_not_bind_card_message),
            positiveButton = stringProvider.getString(Strings.payment_benzuber_dont_bind),
        )
        ADD_CARD_PROFILE -> DialogParams(
            title = stringProvider.getString(Strings.payment_benzuber_do_not_bind_card_title),
            message = null,
            positiveButton = stringProvider.getString(Strings.payment_benzuber_dont_bind),
        )
    }

    private fun buildAnalyticsParams(): Map<String, String> {
        // One pair per screen type: PAYMENT keys by order id, and the card flows key by station
        // id. For example, stationId 42 gives "42", and a null id gives an empty value.
        val result = when (args.screenType) {
            PAYMENT -> stringProvider.getString(Strings.analytics_param_order_id) to args.orderId.orEmpty()
            ADD_CARD_ONBOARDING,
            ADD_CARD_PROFILE,
            -> stringProvider.getString(Strings.analytics_param_bonus_id) to args.stationId?.toString().orEmpty()
        }
        return mapOf(result)
    }

    private fun logEvent(
        eventResId: Int,
        params: Map<String, String> = emptyMap(),
    ) {
        // The event is passed as a string resource id, while the parameter keys are already
        // resolved strings.
        analyticsManager.trackEvent(eventResId, params)
    }

    private companion object {
        /**
         * Compared by exact equality in onRedirectUrl to decide SUCCESS.
         */
        const val PAYMENT_SUCCESS_URL = "https://goauto.pro/fuel/payment/success"
    }
}
