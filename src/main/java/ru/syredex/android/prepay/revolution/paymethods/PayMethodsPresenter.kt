/*
 * Drives the payment-method selection screen. On first attach it seeds its event flows, then
 * reruns a payment-info update whenever the selected pay objects, the selected services or the
 * refresh trigger change, cancelling the previous update first. A dialog-result listener,
 * registered while the presenter is being built, reads a DialogResultData from the returned bundle
 * and records the chosen method. Private helpers mark which method is selected, choose a matching,
 * default or first available method, and map view positions to analytics types. The lateinit flows
 * must be assigned before onFirstViewAttach, because it collects them directly.
 */
package ru.syredex.android.prepay.revolution.paymethods

import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.network.response.Bank
import ru.syredex.android.payment.usecase.ServiceInfo
import ru.syredex.android.prepay.revolution.PrepayRevolutionContract
import ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoWithSbpBanksUseCase
import ru.syredex.android.prepay.revolution.paymethods.usecase.response.PaymentInfoResponse
import ru.syredex.android.prepay.revolution.paymethods.usecase.response.PaymentMethod
import unnamed.AnalyticsTracker
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DebtArgs
import unnamed.DialogResultData
import unnamed.DispatcherProvider
import unnamed.ErrorReporter
import unnamed.FineFlowHolder
import unnamed.InfoItem
import unnamed.IntTransform
import unnamed.LazyFactory2
import unnamed.MutableStateChannel
import unnamed.PayProcessState
import unnamed.PaymentMethodsView
import unnamed.PresenterScope
import unnamed.RequestHandler
import unnamed.ResourceProvider
import unnamed.ResultContext
import unnamed.ResultRegistry
import unnamed.ReviewListenerRegistry
import unnamed.ScreenConfigFunction
import unnamed.ViewPosition

/**
 * Registry and argument calls are passed on to stateDelegate and savedState, so the presenter
 * keeps no result or argument storage of its own.
 */
class PayMethodsPresenter(
    qc: DispatcherProvider,
    val paymentUseCase: ResourceProvider,
    val paymentMethodsUseCase: GetPaymentInfoWithSbpBanksUseCase,
    val paymentInfoRepository: IntTransform,
    val dialogRouter: ErrorReporter,
    val analytics: AnalyticsTracker,
) : BaseCoroutinePresenter<PaymentMethodsView>(qc),
    ReviewListenerRegistry,
    ArgsHolder {

    /**
     * Uses the runtime class name as its identifier. It is declared above resultListener because
     * Kotlin initialises properties in order, and resultListener registers on it during
     * construction.
     */
    private val stateDelegate = ResultRegistry(this::class.java.name)
    private val savedState = ArgsHolder2()
    private val lazyState = LazyFactory2.synchronizedLazy(
        ScreenConfigFunction(this)
    )

    private val progressFlow = PresenterScope.createEventFlow<Boolean>(1, 4, null)
    private val loadingFlow = PresenterScope.createEventFlow<Any>(1, 4, null)
    private val optionsFlow = PresenterScope.createEventFlow<Any>(1, 4, null)
    private val methodSelectedFlow = PresenterScope.createEventFlow<Boolean>(1, 4, null)
    private val selectedBanksFlow = PresenterScope.createEventFlow<Pair<Boolean, Any>>(1, 4, null)
    private val resetFlow = PresenterScope.createEventFlow<Any?>(1, 4, null)

    private val refreshFlow = PresenterScope.createEventFlow<Long?>(1, 4, null)

    /**
     * Set to the inverse of the loading flag in showSelectionLoading, so saving a card is off
     * while a load is running.
     */
    private var isSaveCardEnabled = true

    private val selectedMethodFlow = PresenterScope.createEventFlow<PaymentMethod?>(1, 4, null)
    private val paymentVisibilityFlow = PresenterScope.createEventFlow<Boolean>(1, 4, null)
    private val bankListFlow = PresenterScope.createEventFlow<List<Bank>>(1, 4, null)
    private var paymentMethods: List<PaymentMethod> = emptyList()
    private var spbBanks: List<Bank> = emptyList()


    /**
     * Written by the dialog-result listener when the dialog returns a method.
     */
    private var selectedPaymentMethod: PaymentMethod? = null
    /**
     * These lateinit properties must be set before onFirstViewAttach. Reading one that is
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var extraScreenConfigFlow: RequestHandler<PrepayRevolutionContract.PrepayRevolutionExtraScreenConfig>
    lateinit var selectedServicesIdsFlow: FineFlowHolder
    lateinit var selectedPayObjectsIdsFlow: FineFlowHolder


    lateinit var payProcessStateFlow: MutableStateChannel<PayProcessState>

    /**
     * Holds the latest update launch, so the next emission can cancel it before starting another.
     */
    private var processJob: Job? = null

    private var isLoaded = true


    /**
     * Registered at construction with a null key, so the listener is in place before any view
     * attaches.
     */
    private val resultListener: ReviewListenerRegistry.ScanResult =
        stateDelegate.registerListener(null) { _, bundle ->
            val parcelable = try {
                // The class loader is set so the bundle can resolve DialogResultData when it
                // unparcels.
                bundle.classLoader = DialogResultData::class.java.classLoader
                BundleCompat.getParcelable(bundle, "KEY_DATA", DialogResultData::class.java)
            } catch (e: BadParcelableException) {
                // A corrupt parcel becomes null here, and requireNotNull below then throws
                // IllegalArgumentException instead.
                null
            }
            val data = requireNotNull(parcelable)
            // The flow emit is a suspend call, so the handling runs in presenterScope rather than
            // in the callback.
            presenterScope.launch {
                val paymentMethod = data.paymentMethod
                // A null method means the dialog closed with no choice. Only analytics.onDestroy
                // is called, and the stored selection stays as it was.
                if (paymentMethod != null) {
                    analytics.dismiss()
                    selectedPaymentMethod = paymentMethod
                    methodSelectedFlow.emit(true)
                } else {
                    analytics.onDestroy()
                }
            }
        }

    override fun registerListener(
        key: String?,
        function: (ResultContext, Bundle) -> Unit,
    ): ReviewListenerRegistry.ScanResult {
        // The key argument is not used. The call always registers with a null key.
        return stateDelegate.registerListener(null, function)
    }

    override fun getItems(): ArrayList<*> {
        return stateDelegate.getItems()
    }

    override fun onFirstViewAttach() {
        presenterScope.launch {
            // Every flow is seeded first. combine emits nothing until each of its sources has
            // emitted once, so the null refresh lets the first load start without an explicit
            // refresh.
            val initialMethod: PaymentMethod? = null
            selectedMethodFlow.emit(initialMethod)
            paymentVisibilityFlow.emit(true)
            bankListFlow.emit(emptyList())
            resetFlow.emit(null)
            refreshFlow.emit(null)

            // The refresh value is dropped. Any new emission on refreshFlow simply runs the update
            // again with the current ids.
            combine(
                selectedPayObjectsIdsFlow, selectedServicesIdsFlow, refreshFlow
            ) { ids, servicesIds, _ -> Pair(ids, servicesIds) }.collectLatest {
                // The running update is cancelled before a new one starts, so an older result
                // cannot overwrite a newer one.
                processJob?.cancel()
                processJob = presenterScope.launch {
                    UpdatePaymentInfoCoroutine(
                        this@PayMethodsPresenter,
                        it.first,
                        it.second
                    )
                }
            }
        }
        presenterScope.launch {
            // true shows the message and disables both buttons. false enables only the first
            // button again.
            progressFlow.collect { isLoading ->
                if (isLoading) {
                    viewState.showMessage(null, true)
                    viewState.setButtonsEnabled(false, false)
                } else {
                    viewState.setButtonsEnabled(true, false)
                }
            }
        }

        presenterScope.launch {
            payProcessStateFlow.collect { state ->
                when (state) {
                    PayProcessState.WAIT_PAYMENT_INFO -> viewState.showLoading()
                    PayProcessState.FORCE_PAY -> viewState.showContent4()
                    else -> Unit
                }
            }
        }
    }

    override fun setArgs(parcelable: Parcelable) {
        // The cast throws ClassCastException if the parcelable is not DebtArgs.
        savedState.args = parcelable as DebtArgs
    }

    override fun getArgs(): Parcelable {
        return savedState.getArgs() as DebtArgs
    }

    override fun saveState(bundle: Bundle, key: String) {
        stateDelegate.saveState(bundle, key)
    }

    internal data class Result(
        val isFirstLoading: Boolean,
        val ids: List<Long>,
        val servicesIds: List<ServiceInfo>,
        val paymentInfoResponse: PaymentInfoResponse,
    )

    internal data class SelectedPaymentState(
        val paymentMethod: PaymentMethod?,
        val isSaveCard: Boolean?,
        val spbBanks: List<Bank>,
    )

    /**
     * Reads the current selection once and flags each method that equals it. For example, if B is
     * selected in [A, B, C], the flags are false, true, false.
     */
    private suspend fun markSelected(
        paymentMethods: List<PaymentMethod>
    ): List<InfoItem<PaymentMethod>> {
        val selectedMethod = selectedMethodFlow.first()
        return paymentMethods.map { InfoItem(selectedMethod == it, it) }
    }

    /**
     * The view calls run in a fixed order: showContent, then showRetry, then a 300 ms pause, then
     * showEmptyState. The bank part of selectedBanksFlow is kept, and only its flag becomes the
     * inverse of isLoading.
     */
    private suspend fun showSelectionLoading(isLoading: Boolean) {
        viewState.showContent()
        analytics.setButtonEnabled(isLoading)
        isSaveCardEnabled = !isLoading
        val selected = selectedBanksFlow.first()
        selectedBanksFlow.emit(Pair(!isLoading, selected.second))
        viewState.showRetry()
        delay(300L)
        viewState.showEmptyState()
    }

    private suspend fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        // The method is emitted before the view is updated, so a later markSelected sees the new
        // selection.
        selectedMethodFlow.emit(paymentMethod)
        viewState.showPaymentButton(paymentMethod.paymentButton)
        viewState.setButtonsEnabled(true, false)
    }

    private suspend fun selectMatchingMethod(
        paymentMethods: List<PaymentMethod>,
        isLoading: Boolean,
        selected: PaymentMethod?,
        onSelected: (() -> Unit)?
    ) {
        // A method matches only if its paymentMethod, title and recurringInstallationId all equal
        // those of the previous selection.
        val match = paymentMethods.find {
            it.paymentMethod == selected?.paymentMethod &&
                    it.title == selected!!.title &&
                    it.recurringInstallationId == selected.recurringInstallationId
        }

        if (match != null) {
            // While loading, the match must also be available for services. For example, a method
            // that is available but not available for services is skipped when isLoading is true,
            // and the fallback is used instead.
            if (match.isAvailable && (!isLoading || match.isAvailableForServices)) {
                onSelected?.invoke()
                selectPaymentMethod(match)
            } else {
                selectFallbackMethod(paymentMethods, isLoading)
            }
        } else {
            selectFallbackMethod(paymentMethods, isLoading)
        }
    }

    /**
     * Picks the first eligible default method, or else the first eligible method of any kind. If
     * neither exists, nothing is selected and the current selection stays.
     */
    private suspend fun selectFallbackMethod(paymentMethods: List<PaymentMethod>, isLoading: Boolean) {
        val default = paymentMethods.find {
            it.isDefault && it.isAvailable && (!isLoading || it.isAvailableForServices)
        }

        if (default != null) {
            selectPaymentMethod(default)
        } else {
            paymentMethods.find {
                it.isAvailable && (!isLoading || it.isAvailableForServices)
            }?.let { selectPaymentMethod(it) }
        }
    }

    private fun mapPayType(payType: ViewPosition): AnalyticsTracker.PaymentMethodType {
        // Both SBP and RECURRING_SBP report as SBP. This when has no else branch, so a new
        // ViewPosition value must be added here before the code compiles.
        return when (payType) {
            ViewPosition.CARD -> AnalyticsTracker.PaymentMethodType.NEW_CARD
            ViewPosition.RECURRING_CARD -> AnalyticsTracker.PaymentMethodType.SAVED_CARD
            ViewPosition.SBP -> AnalyticsTracker.PaymentMethodType.SBP
            ViewPosition.SBP_APP -> AnalyticsTracker.PaymentMethodType.SBP_APP
            ViewPosition.RECURRING_SBP -> AnalyticsTracker.PaymentMethodType.SBP
        }
    }
}
