/*
 * Drives the SBP payment screen. On first attach it shows the formatted amount, wires the
 * listeners, starts loading banks through startSbpPayment with a SbpBanksLoader built from the app
 * graph, and logs a selection metric. handleResponse records each payment response. While loading
 * with a response present, it replaces any running PaymentStatusPoller with a new one in
 * presenterScope. The result-listener interface is delegated to a ResultRegistry named after this
 * class, and sendToApp sends a link either into an installed app or to the store.
 */
package ru.syredex.android.payment_v2.sbp

import android.os.Bundle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.payment_v2.entities.PaymentV2Response
import ru.syredex.android.payment_v2.usecase.PaymentV2UseCase
import ru.syredex.android.prepay.paymethod.sbp.SelectSbpContract
import unnamed.Analytics
import unnamed.AppConfigRepository
import unnamed.AppUtils
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.PaymentStatusPoller
import unnamed.startSbpPayment
import unnamed.PaymentUseCaseImpl
import unnamed.PaymentV2SbpArgs
import unnamed.PaymentV2SbpView
import unnamed.ResourceFormatter
import unnamed.ResultContext
import unnamed.ResultRegistry
import unnamed.ReviewListenerRegistry
import unnamed.SbpBanksLoader
import unnamed.SbpDataReceiver

internal class PaymentV2SbpPresenter(
    app: App,
    val errorHandler: EventTracker,
    val sbpInteractor: PaymentUseCaseImpl,
    val paymentUseCase: PaymentV2UseCase,
    val navigator: Analytics,
    val stringResolver: ResourceFormatter,
    val sessionStore: AppConfigRepository,
    qc: DispatcherProvider
) : BaseCoroutinePresenter<PaymentV2SbpView>(qc), ReviewListenerRegistry {

    private val logger = ResultRegistry(PaymentV2SbpPresenter::class.java.name)
    /**
     * Registered once at construction with a null key, so SbpDataReceiver receives results for
     * this presenter from the start.
     */
    private val resultLauncher = logger.registerListener(null, SbpDataReceiver(this))
    /**
     * Holds the poller started by the latest handleResponse. onDestroy cancels it before
     * the base presenter runs its own teardown.
     */
    private var paymentJob: Job? = null

    /**
     * Must be assigned before onFirstViewAttach reads paymentData from it, and before sendToApp
     * falls back to its appInfo.
     */
    lateinit var args: PaymentV2SbpArgs
    var response: PaymentV2Response? = null

    var pendingId: String? = null
    var pendingToken: String? = null

    var loading: Boolean = false

    var appInfo: SelectSbpContract.AppInfo? = null

    // The key is not passed on to the registry
    override fun registerListener(key: String?, listener: (ResultContext, Bundle) -> Unit) =
        logger.registerListener(null, listener)

    override fun getItems() = logger.getItems()

    override fun saveState(bundle: Bundle, key: String) {
        logger.saveState(bundle, key)
    }

    override fun onDestroy() {
        paymentJob?.cancel(null)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        val amount = AppUtils.formatMoney(args.paymentData.fullAmount, stringResolver, true)
        viewState.setAmount(amount)
        viewState.setListeners()
        // Runs in presenterScope, so bank loading stops when Moxy destroys the presenter.
        presenterScope.launch {
            val graph = App.appComponent
            startSbpPayment(SbpBanksLoader(paymentUseCase.api, graph.dispatchersProvider.get(), graph.jsonConverterProvider.get(), graph.preferencesProvider.get()))
        }

        errorHandler.trackServiceEvent(R.string.payment_metric_select_sbp, paymentData = args.paymentData)
    }

    /**
     * Both fields are overwritten on every call. With loading false nothing else changes on the
     * view, and a null response while loading only shows bank selection.
     */
    fun handleResponse(response: PaymentV2Response?, loading: Boolean) {
        this.loading = loading
        this.response = response

        if (loading) {
            viewState.setSelectBankVisibility(true)
            response?.let { current ->
                paymentJob?.cancel(null)
                viewState.showCheckStatusProgress(true)
                viewState.showPaymentProgress(false)
                paymentJob = presenterScope.launch { PaymentStatusPoller(this@PaymentV2SbpPresenter, current).run() }
            }
        }
    }

    companion object {
        @JvmStatic
        fun sendToApp(presenter: PaymentV2SbpPresenter, link: String?) {
            // A locally set appInfo wins, and args.appInfo is used only while appInfo is null.
            val app = presenter.appInfo ?: presenter.args.appInfo
            with (presenter.navigator) {
                // An installed app gets the link with its package name and scheme; otherwise only
                // the link goes to openStore.
                if (app.isInstalledApp) {
                    router().openApp(link, app.packageName, app.scheme)
                } else {
                    router().openStore(link)
                }
            }
        }
    }
}
