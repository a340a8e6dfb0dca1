package ru.syredex.android.prepay.revolution.extraservices.marketscreen

import android.os.Bundle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.extraservice.market.MarketScreenInfo
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.payment_v2.entities.PaymentV2Method
import ru.syredex.android.payment.usecase.ServiceInfo
import ru.syredex.android.prepay.paymethod.sbp.SelectSbpContract
import unnamed.Analytics
import unnamed.Args3
import unnamed.AnalyticsTracker
import unnamed.AppUtils
import unnamed.BackendApi
import unnamed.ChangeListener
import unnamed.DialogResult
import unnamed.ErrorReporter
import unnamed.ExternalStateListener
import unnamed.ImageSource
import unnamed.ExtraServiceRemoveDialogResult
import unnamed.MarketRemoveDialogCoroutine
import unnamed.MarketScreenLoader
import unnamed.MarketSbpBankResultCoroutine
import unnamed.MarketScreenView
import unnamed.OptionVO
import unnamed.PayMethodVO
import unnamed.PaymentAnalyticsTracker
import unnamed.PaymentMethodResultCoroutine
import unnamed.PaymentMethodType
import unnamed.PaymentV2Data
import unnamed.PaymentV2SbpArgs
import unnamed.PaymentV2WebArgs
import unnamed.ProtocolVersion
import unnamed.ResourceFormatter
import unnamed.ResourceProvider
import unnamed.Result
import unnamed.ResultContext
import unnamed.ResultRegistry
import unnamed.ReviewListenerRegistry
import unnamed.SbpPaymentData
import unnamed.SetupPaymentMethodsJob
import unnamed.errorToBundle
import unnamed.getParcelableCompat
import unnamed.handleMarketClick
import unnamed.setupBottomSection
import unnamed.toMarketItems
import unnamed.updateToolbarHeight

/**
 * The service screen: loads the service (its options and widgets), lets the user choose an option
 * and add, remove or pay for it. A DIRECT service (a link's) is paid at once (isDirectCharge).
 * Dialog results come back through the registry (the fragment's registerResultListener).
 */
class MarketPresenter(val args: MarketScreenArgs) :
    BaseCoroutinePresenter<MarketScreenView>(App.appComponent.dispatcherProvider()), ReviewListenerRegistry {

    private val results = ResultRegistry(MarketPresenter::class.java.name)

    val marketRepository: BackendApi = App.appComponent.apiProvider.get()
    val errorReporter: ErrorReporter = App.appComponent.errorReporter()
    val resourceProvider: ResourceProvider = App.appComponent.resourceProviderProvider.get()
    val strings: ResourceFormatter = App.appComponent.resourceFormatterProvider.get()
    val router: Analytics = App.appComponent.navigator()
    val marketTracker = ExtraServicesMarketTracker(
        App.appComponent.eventTracker(), resourceProvider,
        App.appComponent.createNotificationHelper(), App.appComponent.notifierProvider.get()
    ).also { it.selectedItem = args }
    /** Told when the user changes the payment method. */
    val changeListener: ChangeListener get() = marketTracker
    val marketGateway: AnalyticsTracker = PaymentAnalyticsTracker(
        App.appComponent.eventTracker(), strings,
        App.appComponent.createNotificationHelper(), App.appComponent.notifierProvider.get()
    )

    /** The remove confirmation's text (the service's description) and title. */
    var serviceDescription = ""
    var removeConfirmationTitle = ""
    /** The service renews itself (its button and message say so). */
    var isRenew = false

    /** The service's options; selectedOptionFlow holds the chosen one's id. */
    val optionsFlow = MutableStateFlow<List<OptionVO>>(emptyList())
    val selectedOptionFlow = MutableStateFlow("")
    /** The service is added (to the payment it was opened from): the button then offers to remove it. */
    val isAddedFlow = MutableStateFlow(args.additionalInfo?.isAdded == true)
    /** The loaded screen. */
    val screenInfoFlow = MutableSharedFlow<MarketScreenInfo>(replay = 1)
    /** The payment methods a DIRECT service is paid with, once loaded. */
    val paymentMethodsFlow = MutableStateFlow<List<PaymentV2Method>>(emptyList())
    /** The position of the chosen one in paymentMethodsFlow. */
    val selectedMethodFlow = MutableStateFlow(0)
    /** The click tags of the expanded list blocks. */
    val expandedTagsFlow = MutableStateFlow<Set<String?>>(emptySet())
    /** The height of the screen's top bar background and how far the list is scrolled. */
    val toolbarHeightFlow = MutableStateFlow(0)
    private val scrollFlow = MutableStateFlow(0)

    /** The remove confirmation's answer. */
    val removeDialogHandle = results.registerListener(null) { _, bundle ->
        bundle.classLoader = ExtraServiceRemoveDialogResult::class.java.classLoader
        bundle.getParcelableCompat("KEY_DATA", ExtraServiceRemoveDialogResult::class.java)?.let { result ->
            presenterScope.launch { MarketRemoveDialogCoroutine(result, this@MarketPresenter).run() }
        }
    }

    /** The SBP payment waiting for the bank's app, and the bank choice's answer. */
    private var sbpPayment: PaymentV2Data? = null
    private val sbpBankHandle = results.registerListener(null) { _, bundle ->
        bundle.classLoader = DialogResult::class.java.classLoader
        bundle.getParcelableCompat("KEY_DATA", DialogResult::class.java)?.let { result ->
            presenterScope.launch { MarketSbpBankResultCoroutine(result, this@MarketPresenter)() }
        }
    }

    /** The payment method choice's answer: the position of the chosen method. */
    private val methodHandle = results.registerListener(null) { _, bundle ->
        bundle.getInt("KEY_DATA", -1).takeIf { it in paymentMethodsFlow.value.indices }?.let {
            presenterScope.launch { PaymentMethodResultCoroutine(this@MarketPresenter, it)() }
        }
    }

    fun isDirectCharge() = args.type == MarketScreenArgs.ServiceChargeType.DIRECT

    override fun registerListener(key: String?, listener: (ResultContext, Bundle) -> Unit) =
        results.registerListener(key, listener)

    override fun getItems() = results.items

    override fun saveState(bundle: Bundle, key: String) = results.saveState(bundle, key)

    override fun onFirstViewAttach() {
        presenterScope.launch { sendLoadedScreenEvent() }
        presenterScope.launch { MarketScreenLoader(this@MarketPresenter).load() }
        presenterScope.launch {
            combine(screenInfoFlow, expandedTagsFlow) { info, expanded -> info.widgets.toMarketItems(expanded.filterNotNull().toSet()) }.collect {
                viewState.hideContent()
                viewState.showItems(it)
            }
        }
        presenterScope.launch {
            combine(optionsFlow, selectedOptionFlow) { options, selected -> options to selected }.collect { (options, selected) ->
                val slots = options.take(3).map { it.title to AppUtils.formatMoney(it.newPrice, strings, true) }
                viewState.showSummary(
                    slots.getOrNull(0), slots.getOrNull(1), slots.getOrNull(2),
                    options.take(3).indexOfFirst { it.id == selected }.takeIf { it >= 0 }
                )
            }
        }
        presenterScope.launch { setupBottomSection() }
        if (isDirectCharge()) presenterScope.launch { with(SetupPaymentMethodsJob(this@MarketPresenter)) { run() } }
        presenterScope.launch {
            combine(toolbarHeightFlow, scrollFlow) { height, offset ->
                if (height > 0) (offset.toFloat() / height).coerceIn(0f, 1f) else 0f
            }.collect { shown ->
                viewState.showMapRegion(shown * SHEET_ELEVATION, shown, R.color.market_screen_background_color)
            }
        }
        load()
    }

    private fun load() {
        presenterScope.launch {
            viewState.showLoading()
            loadScreenInfoAndInflate()
            // A failed first load keeps the refresh button on screen; a DIRECT service shows the method it is paid with.
            if (screenInfoFlow.replayCache.isEmpty()) viewState.setRefreshing(true)
            else if (isDirectCharge() && paymentMethodsFlow.value.isEmpty()) loadPaymentMethods()
        }
    }

    fun onClickRefresh() = load()

    fun onClickButton() {
        presenterScope.launch { onClickActionButton() }
    }

    fun onClickItem(item: Any, bundle: Bundle) {
        presenterScope.launch { handleMarketClick(item, this@MarketPresenter, bundle) }
    }

    fun onClickSummary(index: Int) {
        optionsFlow.value.getOrNull(index)?.let { selectedOptionFlow.value = it.id }
    }

    fun setToolbarHeight(height: Int) {
        presenterScope.launch { updateToolbarHeight(height) }
    }

    fun onScrollOffset(offset: Int) {
        scrollFlow.value = offset
    }

    /**
     * Pays for the chosen option through the v2 payment screens (as a payment link does): a card on
     * the payment page, SBP in the bank's app the user picks (selectSbpApp).
     */
    suspend fun payWithSelected() = processPay()

    private suspend fun processPay() {
        val screenInfo = screenInfoFlow.first()
        val option = screenInfo.service.options.firstOrNull { it.id == selectedOptionFlow.value } ?: return
        val method = paymentMethodsFlow.value.ifEmpty { loadPaymentMethods() }.getOrNull(selectedMethodFlow.value) ?: return
        val payment = PaymentV2Data(
            listOf(ServiceInfo(screenInfo.service.id, option.id, screenInfo.service.isRenew)), option.price, method, false
        )
        when (method.paymentMethod) {
            PaymentMethodType.SBP, PaymentMethodType.SBP_APP -> {
                sbpPayment = payment
                viewState.showStatus(ExternalStateListener(SbpPaymentData(ProtocolVersion.V2, null, payment, null)), sbpBankHandle.key)
            }
            else -> router.paymentNavigator().navigateTo(PaymentV2WebArgs(payment))
        }
    }

    private suspend fun loadPaymentMethods(): List<PaymentV2Method> {
        viewState.setProgressVisible(true)
        val result = marketRepository.getPaymentMethodsV2(null)
        viewState.setProgressVisible(false)
        return when (result) {
            is Result.Success -> result.value.methods.also { methods ->
                selectedMethodFlow.value = methods.indexOfFirst { it.isDefault && it.isAvailable }.coerceAtLeast(0)
                paymentMethodsFlow.value = methods
            }
            is Result.Failure -> {
                errorReporter.report(result.error, true)
                viewState.showLoadError(result.error.errorToBundle())
                emptyList()
            }
        }
    }

    /** The chosen payment method's row was tapped: the user chooses among the methods. */
    fun onClickPolicy() {
        val items = paymentMethodsFlow.value.mapIndexedTo(ArrayList()) { index, method ->
            PayMethodVO(index == selectedMethodFlow.value, method.title, ImageSource.NetworkImageSource(method.iconUrl))
        }
        viewState.showRecipientDialog(Args3(items), methodHandle.key)
    }

    /** The bank's app the SBP payment is paid in. */
    fun selectSbpApp(appInfo: SelectSbpContract.AppInfo) {
        sbpPayment?.let { router.paymentNavigator().navigateTo(PaymentV2SbpArgs(it, appInfo)) }
    }

    /**
     * The screen was opened for a payment's services (a request key): the opener gets the service
     * as left here, added with its option, or null when not added.
     */
    fun onDismiss() {
        val key = args.requestKey ?: return
        val service = if (isAddedFlow.value) ServiceInfo(args.serviceId, selectedOptionFlow.value, isRenew) else null
        router.setResult(key to service)
    }

    fun onClickClose() = router.exit()

    fun onClickBack() = router.exit()

    private companion object {
        const val SHEET_ELEVATION = 8f
    }
}
