/*
 * Runs the SBP payment screen. On first attach it shows the formatted amount and reports an event.
 * Unless a payment response is already held, it then requests a payment URL and order data in
 * presenterScope, stores them and marks the payment as started. sendPayment is run by the listener
 * in resultRegistration: it checks the payment status using the stored response and return URL,
 * and on success launchPayment refreshes the sync model for the payment type and the widgets.
 * paymentJob holds the running check so that a new check cancels the old one and onDestroy stops
 * it.
 */
package ru.syredex.android.payment.sbp

import android.os.Bundle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.payment.entities.PaymentSbpResponse
import ru.syredex.android.prepay.paymethod.sbp.SelectSbpContract
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.ArgsHolderImpl
import unnamed.CheckPaymentStatusUseCase
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.FineSyncModel
import unnamed.Analytics
import unnamed.PaymentSbpArgs
import unnamed.PaymentSbpView
import unnamed.PaymentType
import unnamed.Preferences as PreferencesStore
import unnamed.PrepayRevolutionScreenProvider
import unnamed.ResourceFormatter
import unnamed.ResultListenerRegistry
import unnamed.ResultRegistry
import unnamed.ResultSender
import unnamed.RoadSyncModel
import unnamed.SbpCheckProvider
import unnamed.SourceSinkPair
import unnamed.TaxSyncModel
import unnamed.WidgetSyncModel

class PaymentSbpPresenter(
    app: App,
    val trackerWrapper: EventTracker,
    val taxSync: TaxSyncModel,
    val fineSync: FineSyncModel,
    val roadSync: RoadSyncModel,
    val widgetSync: WidgetSyncModel,
    val paymentUseCase: CheckPaymentStatusUseCase,
    val sourceSink: SourceSinkPair,
    val navigator: Analytics,
    val formatter: ResourceFormatter,
    val prefs: PreferencesStore,
    dispatchers: DispatcherProvider
) : BaseCoroutinePresenter<PaymentSbpView>(dispatchers), ResultListenerRegistry, ArgsHolder<PaymentSbpArgs> {

    /**
     * Set only by the getPaymentUrl coroutine in onFirstViewAttach; while it is null, sendPayment
     * returns without doing anything.
     */
    var paymentResponse: PaymentSbpResponse? = null
    var orderId: String? = null
    var returnUrl: String? = null

    var paymentJob: Job? = null
    /**
     * Becomes true in the same step that stores paymentResponse; until then sendPayment does
     * nothing.
     */
    var isPaymentStarted = false
    /**
     * When null, openPaymentApp falls back to the app info in paymentState.
     */
    var selectedApp: SelectSbpContract.AppInfo? = null

    val resultRegistry = ResultRegistry(PaymentSbpPresenter::class.java.name)
    val argsHolder = ArgsHolderImpl<PaymentSbpArgs>()

    /**
     * Created on first use with this presenter passed in; checkRevolutionNeeded is the only reader
     * shown.
     */
    val revolutionConfigLazy = lazy { PrepayRevolutionScreenProvider(this) }

    val sbpCheckLazy = lazy { SbpCheckProvider(this) }

    // Registered without a request key
    val resultRegistration: ResultListenerRegistry.KeyWithListener =
        resultRegistry.registerListener(null) { _, _ -> sendPayment() }

    /**
     * Reads and writes go straight to argsHolder, so the arguments are kept in one place.
     */
    override var paymentState: PaymentSbpArgs
        get() = argsHolder.paymentState
        set(value) {
            argsHolder.paymentState = value
        }

    fun sendPayment() {
        if (isPaymentStarted) {
            val response = paymentResponse ?: return
            viewState.setSelectBankVisibility(true)

            // An earlier status check is cancelled before a new one starts, so repeated results
            // don't leave two checks running.
            paymentJob?.cancel()
            viewState.showCheckStatusProgress(true)
            viewState.showPaymentProgress(false)

            paymentJob = presenterScope.launch {
                // A true result goes on to launchPayment; a false one clears paymentJob and hides
                // both progress indicators.
                val success = paymentUseCase.checkPayment(response, returnUrl)
                if (success) {
                    launchPayment()
                } else {
                    paymentJob = null
                    viewState.showCheckStatusProgress(false)
                    viewState.showPaymentProgress(false)
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so that a pending status check stops along with the
        // presenter.
        paymentJob?.cancel()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        val amount = AppUtils.formatMoney(paymentState.paymentData.fullAmount, formatter, true)
        viewState.setAmount(amount)
        viewState.setListeners()

        trackerWrapper.trackPaymentEvent(2131952236, paymentState.paymentData)

        // The payment has already been created, don't request it again
        if (isPaymentStarted && paymentResponse != null) return

        // The bank selector is shown only when the arguments mark the payment as SBP.
        presenterScope.launch {
            val (api, orderData) = paymentUseCase.getPaymentUrl(paymentState.paymentData)
            orderId = orderData.orderId

            isPaymentStarted = true
            paymentResponse = api
            returnUrl = orderData.returnUrl

            if (paymentState.isSbp) {
                viewState.setSelectBankVisibility(true)
            }
        }
    }

    fun openPaymentApp(scheme: String) {
        // Example: if selectedApp is null and paymentState's app is installed, that app opens with
        // its package name and scheme; otherwise the store opens with the given scheme.
        val info = selectedApp ?: paymentState.appInfo
        if (info.isInstalledApp) {
            navigator.router.openInstalledApp(scheme, info.packageName, info.scheme)
            return
        }
        navigator.router.openAppStore(scheme)
    }

    fun launchPayment() {
        // Fines and road payments get a forced refresh and taxes a cache refresh; widgetSync is
        // asked to refresh in every case.
        when (paymentState.paymentData.type) {
            PaymentType.FINE -> fineSync.refresh(forceRefresh = true)
            PaymentType.TAX -> taxSync.refreshCache()
            PaymentType.ROAD -> roadSync.refresh(forceRefresh = true)
        }
        widgetSync.refreshIfNotLoading(true)
    }

    suspend fun checkRevolutionNeeded(): Boolean {
        // Only an explicit true counts; a null config or a null or false flag gives false.
        return revolutionConfigLazy.value.load()?.isDialogForWaitingSbp == true
    }

    override fun registerListener(
        requestKey: String?,
        listener: (ResultSender, Bundle) -> Unit
    ): ResultListenerRegistry.KeyWithListener {
        // The request key is not passed on to the registry
        return resultRegistry.registerListener(null, listener)
    }

    override fun getListeners(): ArrayList<ResultListenerRegistry.KeyWithListener> = resultRegistry.getListeners()

    /**
     * Results go to resultRegistry unchanged, where the listener from resultRegistration can start
     * sendPayment.
     */
    override fun dispatchResult(bundle: Bundle, requestKey: String) {
        resultRegistry.dispatchResult(bundle, requestKey)
    }
}
