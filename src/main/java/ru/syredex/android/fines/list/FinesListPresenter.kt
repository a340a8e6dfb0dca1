/*
 * Runs the fines list tab. On first attach it shows a placeholder row, starts the loads, then
 * combines fines, names, screen config, 127-error state and dynamic widgets into one state. Each
 * state is built into rows by finesLoader, merged with widgets and sent to the view. The built
 * PaymentInfo goes into paymentDataModel, and its observed stream is copied back into stateFlow. A
 * pay click reads ids from stateFlow and uses checkPayButtonVisible to choose one of two DebtArgs
 * forms. restoreState supplies the TabArgs that observeState, mergeWidgets and the pay click read
 * through getArgs.
 */
package ru.syredex.android.fines.list

import android.net.Uri
import android.os.Parcelable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import ru.syredex.android.common.dynamicwidget.DynamicWidgetProvider
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.configurablefeatures.SimplePayButtonConfig
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.prepay.revolution.PrepayRevolutionContract.PrepayRevolutionExtraScreenConfig
import ru.syredex.android.support.SupportPresenter

import unnamed.FeatureToggles as ApiSource
import unnamed.AppUtils
import unnamed.ArgsHolder2
import unnamed.CollectionsBundle
import unnamed.ContextOfferVO
import unnamed.DebtArgs
import unnamed.DeviceTagStore
import unnamed.DispatcherProvider
import unnamed.EmptyPayableVO
import unnamed.EmptyStateItem
import unnamed.EventTracker
import unnamed.DebtKind
import unnamed.FineOpenArgs
import unnamed.FineSyncModel
import unnamed.FinesAnalyticsPresenter
import unnamed.FinesFilter
import unnamed.getPaymentMethodResId
import unnamed.toEventParams
import unnamed.filter
import unnamed.filterTypeCode
import unnamed.FinesWidgetResult
import unnamed.FinesWidgetState
import unnamed.GrowthBookScreenConfigExtractor
import unnamed.MainTabFlags
import unnamed.NamesSource
import unnamed.Analytics
import unnamed.OfferSource
import unnamed.PaymentMethod2
import unnamed.PaymentType
import unnamed.FinesListView
import unnamed.Preferences as PreferencesStore
import unnamed.PromoItem
import unnamed.ResourceProvider
import unnamed.ScreenConfigDependencies
import unnamed.ScreenId
import unnamed.TabArgs
import unnamed.WidgetDependencies
import unnamed.WidgetSyncModel
import moxy.presenterScope

class FinesListPresenter(
    widgetDependencies: WidgetDependencies,
    val paymentTypesModel: PaymentTypesModel,
    val syncStatusModel: FineSyncModel,
    private val loadingController: WidgetSyncModel,
    private val dataSource: ApiSource,
    private val finesLoader: FinesListBuilder,
    private val namesLoader: PreferencesStore,
    private val namesSource: NamesSource,
    private val finesSource: CollectionsBundle,
    private val paymentDataModel: FinesWidgetResult,
    private val configDependencies: ScreenConfigDependencies,
    private val router: Analytics,
    val resources: ResourceProvider,
    private val widgetsSource: MainTabFlags,
    private val sessionTracker: OfferSource,
    private val error127Source: FinesWidgetState,
    val dispatchers: DispatcherProvider,
    val paymentHelper: FinesAnalyticsPresenter
) : BaseCoroutinePresenter<FinesListView>(dispatchers), DeviceTagStore {

    /**
     * Passed to checkPayButtonVisible on each pay click; when true, a "loading" pay-all mode also
     * selects the filter-aware payment route.
     */
    var isPayAllowed: Boolean = false

    /**
     * Lateinit: it must be assigned before onFirstViewAttach or onDataLoaded, since both call
     * loadBanners on it.
     */
    lateinit var promoBannersProducer: PromoDataPresenter

    lateinit var supportPresenter: SupportPresenter

    /**
     * Holds the TabArgs set by restoreState; getArgs reads them from here on every call.
     */
    private val viewStateHolder = ArgsHolder2<TabArgs>()

    /**
     * Latest PaymentInfo, mirrored from paymentDataModel.observePaymentInfo in onFirstViewAttach;
     * while it is null, a pay click sends empty fine and order id lists.
     */
    val stateFlow = MutableStateFlow<PaymentInfo?>(null)

    private val paymentInfoFlow = stateFlow.asStateFlow()

    /**
     * Built on first use, so configDependencies is only read for the fines-list config once
     * something asks for it; the config is mapped into FinesListScreenConfig.
     */
    private val screenConfigExtractor by lazy {
        GrowthBookScreenConfigExtractor(
            ScreenId.SCREEN_ID_FINE_LIST,
            configDependencies.dispatchers,
            configDependencies.database.getTaxesUnitedDao(),
            configDependencies.storage,
            FinesListScreenConfig::class.java,
            configDependencies.mapper,
            null
        )
    }

    /**
     * Holds a reference to getScreenConfig, not its result, so each call runs the lookup again;
     * checkPayButtonVisible may run it up to three times.
     */
    private val screenConfigLazy by lazy { screenConfigExtractor::getScreenConfig }

    /**
     * Built eagerly and read only by checkPayButtonVisible, to learn whether the prepay screen's
     * nativeVariant is "flutter".
     */
    private val prepayScreen = GrowthBookScreenConfigExtractor(
        ScreenId.SCREEN_ID_PREPAY,
        configDependencies.dispatchers,
        configDependencies.database.getTaxesUnitedDao(),
        configDependencies.storage,
        PrepayRevolutionExtraScreenConfig::class.java,
        configDependencies.mapper,
        null
    )

    /**
     * Starts as an empty list, so combine in observeState can emit before any widget has loaded;
     * later written by the widgetsAdapter callback and by setIds.
     */
    private val widgetsFlow = MutableStateFlow<List<Any>>(emptyList())

    /**
     * Cold flow: each collector runs its own config lookup on the io dispatcher and gets exactly
     * one value.
     */
    val screenConfigFlow: Flow<FinesListScreenConfig?> = flow {
        emit(screenConfigLazy())
    }.flowOn(dispatchers.io())

    /**
     * Loads widgets from widgetsSource and hands each resulting list to widgetsFlow through the
     * callback, which triggers a rebuild of the list.
     */
    private val widgetsAdapter = DynamicWidgetProvider(
        widgetDependencies.impressionTracker,
        listOf(widgetsSource),
        { widgets: List<Any> -> widgetsFlow.value = widgets },
        widgetDependencies.syncController,
        widgetDependencies.imageMetadataFactory
    )

    /**
     * Returns the same fixed list of twelve ids on every call.
     */
    override fun getIds(): List<Int> = listOf(
        10104,
        10105,
        10106,
        10107,
        10108,
        10109,
        10111,
        10112,
        10113,
        10114,
        10115,
        10505
    )

    // Payment goes through the filter-aware route only when the prepay screen is the flutter one
    // and the fines screen config sets a pay-all mode that applies right now.
    suspend fun checkPayButtonVisible(shouldEnablePayButton: Boolean): Boolean {
        // Example: a prepay variant other than "flutter" returns false whatever the fines config
        // says.
        val prepayConfig = prepayScreen.getScreenConfig()

        val isFlutter = prepayConfig != null && prepayConfig.nativeVariant == "flutter"

        val screenConfig = screenConfigLazy()

        if (screenConfig?.payAllMode == null || !isFlutter) {
            return false
        }

        // Traced: payAllMode "loading" gives true only when shouldEnablePayButton is true;
        // "always" gives true either way; any other non-null value gives false.
        if (shouldEnablePayButton) {
            val payAllButtonConfig = screenConfigLazy()?.payAllMode

            if (payAllButtonConfig == "loading") {
                return true
            }
        }

        val payAllMode = screenConfigLazy()?.payAllMode

        return payAllMode == "always"
    }

    // Once fines are loaded, widgets go on top; context offers in widgets replace those from the list.
    private suspend fun mergeWidgets(data: FinesListInternalState): FinesListBuilder.BuildResult {
        // Search covers all items when the filter type is ALL or filterTypeCode is 1, even for a
        // single-document filter.
        val filter = getArgs().filter

        val isNeedSearchInAllItems = getArgs().filter.type == FinesFilter.Type.ALL ||
                getArgs().filterTypeCode == 1

        val finesResult = finesLoader.buildFinesList(filter, isNeedSearchInAllItems, data)

        // Before fines load, the built rows are returned alone, without any widgets on top.
        if (!data.finesResult.isLoaded) {
            return finesResult
        }

        val widgets = data.widgets

        val list = widgets.filterIsInstance<ContextOfferVO>()

        var newItems: List<Any> = finesResult.items

        // Example: widgets [offerA] and rows [fine1, offerB, emptyPayable] give [offerA, fine1];
        // EmptyPayableVO rows are also dropped, but only when a widget offer exists.
        if (list.isNotEmpty()) {
            newItems = newItems.filter { item ->
                item !is ContextOfferVO && item !is EmptyPayableVO
            }
        }

        // Widgets, including any PromoItem banners among them, always come before the fine rows.
        val allItems = widgets + newItems

        return FinesListBuilder.BuildResult(allItems, finesResult.paymentInfo)
    }

    // One state of the tab from everything its rows are built from: any source's change builds the
    // list again.
    private fun observeState(): Flow<FinesListInternalState> = combine(
        finesSource.observeState(getArgs().filter),
        namesSource.result,
        screenConfigFlow,
        error127Source.result,
        widgetsFlow
    ) { finesResult, names, config, error127, widgets ->
        FinesListInternalState(
            finesResult = finesResult,
            namesResult = names,
            screenConfig = config,
            banners = widgets.filterIsInstance<PromoItem>(),
            error127 = error127,
            widgets = widgets,
            featureData = FeatureData(dataSource.isEnabled(301), true, true),
            isFirstLoading = !finesResult.isLoaded,
            isNeedScrollToTop = false
        )
    }

    /**
     * Reads whatever TabArgs restoreState last stored.
     */
    fun getArgs(): TabArgs = viewStateHolder.args

    fun handlePayButtonClick(method: PaymentMethod2) {
        // Launched because checkPayButtonVisible suspends while it reads screen configs.
        presenterScope.launch {
            paymentHelper.analytics.trackFinesEvent(
                2131952200,
                method.toEventParams()
            )

            // Both id lists come from the same latest PaymentInfo snapshot, or are empty when none
            // has arrived yet.
            val fineIds = stateFlow.value?.paymentIds?.fineIds ?: emptyList()

            val orderIds = stateFlow.value?.paymentIds?.orderIds ?: emptyList()

            val isAllowedToPay = checkPayButtonVisible(isPayAllowed)

            // The filter-aware route sends the listed ids with the filter, and sourceUin is set
            // only when one document is filtered.
            if (isAllowedToPay) {
                router.main().openPayment(
                    DebtArgs(
                        debtType = PaymentType.FINE,
                        fineIds = fineIds,
                        orderIds = orderIds,
                        clickEvent = resources.getString(2131952075),
                        openFrom = resources.getString(
                            method.getPaymentMethodResId()
                        ),
                        paymentType = method,
                        documentType = when (getArgs().filter.type) {
                            // Exhaustive over FinesFilter.Type: filter CAR gives "sts" with scope
                            // "document" and the filter's documentId, while ALL gives null
                            // documentType, scope "all" and null documentId.
                            FinesFilter.Type.ALL -> null
                            FinesFilter.Type.CAR -> "sts"
                            FinesFilter.Type.DL -> "vu"
                            FinesFilter.Type.INN -> "inn"
                        },
                        scope = if (getArgs().filter.type == FinesFilter.Type.ALL) {
                            "all"
                        } else {
                            "document"
                        },
                        documentId = if (getArgs().filter.type != FinesFilter.Type.ALL) {
                            getArgs().filter.documentId
                        } else {
                            null
                        }
                    ),
                    false
                )
            } else {
                // The fallback route sends explicit empty road and tax id lists and carries no
                // filter data.
                router.main().openPayment(
                    DebtArgs(
                        debtType = PaymentType.FINE,
                        fineIds = fineIds,
                        orderIds = orderIds,
                        roadIds = emptyList(),
                        taxIds = emptyList(),
                        clickEvent = resources.getString(2131952075),
                        openFrom = resources.getString(
                            method.getPaymentMethodResId()
                        ),
                        paymentType = method
                    ),
                    false
                )
            }
        }
    }

    /**
     * The event is tracked only for a true status; sync status, loading and banners are refreshed
     * on every call.
     */
    fun onDataLoaded(status: Boolean) {
        if (status) {
            paymentHelper.analytics.trackTaxesEvent(2131952090)
        }

        syncStatusModel.refresh(true)

        loadingController.refreshIfNotLoading(true)

        promoBannersProducer.loadBanners()
    }

    /** A fine of the list was tapped: its details screen opens. */
    fun openFine(id: Long) = router.fineNavigator().navigateTo(FineOpenArgs(id, DebtKind.FINE))

    /** An enforcement order of the list was tapped: its details screen opens, as its link opens it. */
    fun openOrder(id: Long) = router.fineNavigator().navigateTo(FineOpenArgs(id, DebtKind.ORDER))

    /**
     * Order matters: an http URL opens as a web URL first; otherwise a link whose last path
     * segment is push_settings opens push settings; anything else opens as a deeplink.
     */
    fun handleUrlClick(protocol: String) {
        val hasProtocol = AppUtils.isHttpUrl(protocol)

        if (hasProtocol) {
            router.main().openUrl(protocol)

            return
        }

        if (Uri.parse(protocol).lastPathSegment == "push_settings") {
            router.main().openPushSettings()

            return
        }

        router.main().openDeeplink(protocol)
    }

    /**
     * Impression tracking runs only for visible=true; a non-null config switches the view to
     * simple pay buttons, and it is otherwise ignored.
     */
    fun showPayButton(visible: Boolean, config: SimplePayButtonConfig?) {
        if (visible) {
            val helper = paymentHelper
            val helperResources = helper.resources

            // The pay button impression is reported once.
            if (!helper.isPayButtonShownTracked) {
                val params = mapOf(
                    "category" to EventTracker.EventCategory.FINES.value,
                    helperResources.getString(2131952095) to helperResources.getString(2131952075),
                    helperResources.getString(2131951894) to helper.lastShownAmount.toString(),
                    helperResources.getString(2131952137) to false
                )

                helper.analytics.trackEvent(params, 2131952233)

                // The flag lives on paymentHelper, so the impression stays reported for as long as
                // that helper lives, not just for this presenter call.
                helper.isPayButtonShownTracked = true
            }
        }

        if (config != null) {
            viewState.showSimplePayButtons(visible)

            return
        }

        viewState.showPayButtons(visible)
    }

    /**
     * Always opens the promo link (id) in the web view and reports true. isEnabled behaves the
     * same.
     */
    override fun isRegistered(id: String): Boolean {
        router.global().openWebView(id)

        return true
    }

    /**
     * Always false for any id.
     */
    override fun remove(id: String): Boolean = false

    override fun onFirstViewAttach() {
        presenterScope.launch {
            val helper = paymentHelper

            helper.analytics.trackFinesEvent(2131952075)

            helper.scopeHolder.scope.launch {
                helper.loadStatistics()
            }

            // The placeholder row shows at once, before combine has a value from every source.
            viewState.submitList(listOf(EmptyStateItem), false)

            presenterScope.launch {
                // Every combined state is merged and submitted; banners flag the list when any
                // PromoItem widget is present.
                observeState().collect { state ->
                    val result = mergeWidgets(state)

                    // Written into paymentDataModel, whose stream below copies it back into
                    // stateFlow for the pay click.
                    paymentDataModel.paymentInfo.value = result.paymentInfo

                    viewState.submitList(result.items, state.banners.isNotEmpty())
                }
            }

            presenterScope.launch {
                paymentDataModel.observePaymentInfo().collect { info ->
                    stateFlow.value = info
                }
            }

            presenterScope.launch {
                SubscribeToSyncModelAndPaymentTypes(this@FinesListPresenter)()
            }

            // Names are loaded only for the ALL filter; other filters still need
            // namesSource.result to emit before combine produces a state.
            if (getArgs().filter.type == FinesFilter.Type.ALL) {
                presenterScope.launch {
                    namesSource.load()
                }
            }

            presenterScope.launch {
                error127Source.load()
            }

            presenterScope.launch {
                sessionTracker.loadOffers()
            }

            promoBannersProducer.loadBanners()

            presenterScope.launch {
                // Widget loading first waits for a config lookup, and null is passed when there is
                // no config.
                widgetsAdapter.load(screenConfigLazy()?.getWidget())
            }
        }
    }

    /**
     * Replaces the whole widget list, which makes observeState emit and the list rebuild.
     */
    override fun setIds(widgets: ArrayList<Any>) {
        widgetsFlow.value = widgets
    }

    /**
     * The cast throws ClassCastException for any other Parcelable; the args must be stored before
     * first attach, since onFirstViewAttach reads them.
     */
    fun restoreState(state: Parcelable) {
        val args = state as TabArgs

        viewStateHolder.args = args
    }

    override fun contains(id: String): Boolean = false

    override fun isEnabled(id: String): Boolean {
        router.global().openWebView(id)

        return true
    }

    /**
     * observeState sets only the first flag from dataSource; the other two are always true there.
     */
    data class FeatureData(
        val isHasShow127ErrorFeature: Boolean,
        val isHasAdditionalAccrualItemsFeature: Boolean,
        val isHasNotMyFineFeature: Boolean
    )

    /**
     * One snapshot of all list inputs; observeState always sets isNeedScrollToTop to false and
     * isFirstLoading to true until fines are loaded.
     */
    data class FinesListInternalState(
        val finesResult: CollectionsBundle.Result,
        val namesResult: NamesSource.Result,
        val screenConfig: FinesListScreenConfig?,
        val banners: List<PromoItem>,
        val error127: FinesWidgetState.Result,
        val widgets: List<Any>,
        val featureData: FeatureData,
        val isFirstLoading: Boolean,
        val isNeedScrollToTop: Boolean
    )

    /**
     * The id lists that a pay click copies into DebtArgs.
     */
    data class PaymentIds(val fineIds: ArrayList<Long>, val orderIds: ArrayList<Long>)

    data class PaymentInfo(
        val title: String,
        val subtitle: String,
        val amountToPay: Long,
        val notPaidCount: Int,
        val paymentIds: PaymentIds,
        val analyticsParams: LinkedHashMap<String, Any?>
    )

    data class SecondState(
        val syncStatus: FineSyncModel.FineSyncStatus,
        val paymentTypes: PaymentTypesModel.PaymentTypes,
        val paymentInfo: PaymentInfo?,
        val screenConfig: FinesListScreenConfig?
    )
}
