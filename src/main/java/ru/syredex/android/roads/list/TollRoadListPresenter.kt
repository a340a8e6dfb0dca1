package ru.syredex.android.roads.list

import android.content.res.Resources
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.launch
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Road
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.CallableTask
import unnamed.DeviceTagStore
import unnamed.DispatcherProvider
import unnamed.Disposable
import unnamed.EmptyStateItem
import unnamed.ErrorConsumer
import unnamed.Analytics as Navigator
import unnamed.NoOpDisposable
import unnamed.PageState
import unnamed.PayArgs
import unnamed.PaymentMethod
import unnamed.PaymentType
import unnamed.PresenterScope
import unnamed.ResourceProvider
import unnamed.ResponseMapper
import unnamed.RoadSyncModel
import unnamed.SessionCallbacks
import unnamed.SingleTaskObserver
import unnamed.SuccessConsumer
import unnamed.TollRoadListArgs
import unnamed.TollRoadListView
import unnamed.TollRoadTabItem
import unnamed.TollSettings
import unnamed.TransportCarsRepository
import unnamed.WebArgs

/**
 * Presenter for the toll road list. It also serves as a DeviceTagStore and an ArgsHolder, so the
 * host reads its ids and arguments from here.
 */
class TollRoadListPresenter(
    val app: App,
    val resources: Resources,
    val navigator: RoadSyncModel,
    val settings: TollSettings,
    val router: SessionCallbacks,
    val mapper: ResponseMapper,
    val repository: TransportCarsRepository,
    val dispatcher: Navigator,
    val resourceProvider: ResourceProvider,
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<TollRoadListView>(dispatcherProvider), DeviceTagStore, ArgsHolder {

    var roads: List<TollRoadTabItem>? = null
    var selectedIds: Set<Long>? = null
    var needsReload = false
    var retryCount = 0

    var isInitialized = false
    var isLoading = false
    var lastUpdateTime = 0L

    var filterState: RoadSyncModel.SyncModelState =
        RoadSyncModel.SyncModelState.SyncModelError(0)

    var state = PageState(emptyList(), false)
    val stateHolder = ArgsHolder2<TollRoadListArgs>()

    /**
     * Starts as a no-op so reloadRoads and onDestroy can always call dispose(), even before any
     * reload has run.
     */
    var job: Disposable = NoOpDisposable.INSTANCE
    var isRefreshing = false

    val items = ArrayList<Any>()
    var lastResult: Boolean? = null

    lateinit var promoBannersProducer: PromoDataPresenter

    private val ids = listOf(10134)
    /**
     * Holds a single EmptyStateItem. It is the first list shown and also the base list given to
     * buildFines.
     */
    val initialItems = arrayListOf<Any>(EmptyStateItem)

    override fun onFirstViewAttach() {
        // The first list is pushed with no diff result, since there is no earlier list to compare
        // with.
        viewState.updateList(
            null,
            initialItems
        )

        PresenterScope.of(this).launch {
            loadRoadsFirst()
        }

        PresenterScope.of(this).launch {
            observeRoadSyncState()
        }

        PresenterScope.of(this).launch {
            loadSettingsState()
        }

        // Promo banners
        promoBannersProducer.loadBanners()

        router.onShown()
    }

    override fun getIds() = ids
    /**
     * Both checks open the web screen for the id and always report true. contains and remove
     * always report false.
     */
    override fun isEnabled(id: String): Boolean {
        dispatcher.web()
            .open(WebArgs(id))

        return true
    }
    override fun isRegistered(id: String): Boolean {
        dispatcher.web()
            .open(WebArgs(id))
        return true
    }
    override fun contains(id: String): Boolean = false
    override fun remove(id: String) = false

    override fun setArgs(args: Parcelable) {
        // Any Parcelable other than TollRoadListArgs throws ClassCastException here.
        stateHolder.args = args as TollRoadListArgs
    }

    override fun getArgs(): TollRoadListArgs {
        return stateHolder.getArgs() as TollRoadListArgs
    }

    /**
     * Replaces items as a whole. The reload that follows does nothing unless needsReload is set.
     */
    override fun setIds(ids: ArrayList<Any>) {
        items.clear()
        items.addAll(ids)

        reloadRoads()
    }

    fun requestPayment(method: PaymentMethod, needPay: Boolean) {
        if (needPay) {
            // Gives an empty list when state.flag is false. roadIds below come from state.roads
            // whatever the flag.
            val selectedRoads = state.items.takeIf { state.flag }
                ?: emptyList()

            router.onPayClicked(selectedRoads)

            val roadIds = state.roads.map(Road::id)

            dispatcher
                .payment()
                .openPayment(
                    PayArgs(
                        PaymentType.ROAD,
                        emptyList(),
                        emptyList(),
                        roadIds,
                        emptyList(),
                        title = resourceProvider.getString(2131952521),
                        acquiringSystemName = resourceProvider.getString(AppUtils.getPaymentMethodResId(method)),
                        acquiringSystem = method
                    ),
                    false
                )
        } else {
            // Without needPay no payment screen opens; only the error is shown.
            viewState.showError(2131953138)
        }
    }

    fun showPayButtons(buttonsVisible: Boolean) {

        PresenterScope.of(this).launch {
            viewState.setPayButtonsVisible(buttonsVisible)
        }
    }

    fun showCarRoadNames() {
        // Only CAR tabs count. Selected ids with no matching CAR tab are dropped, and a null roads
        // or selectedIds gives an empty list. Names follow the order of selectedIds.
        val carPageIds = this.roads?.filter { it.type == TollRoadTabItem.TollRoadTabType.CAR }
        val carRoadsMap = carPageIds?.associateBy { it.id } ?: mapOf()

        val carPageNames =
            selectedIds?.mapNotNull { carRoadsMap[it]?.pageName } ?: listOf()
        viewState.showCarNames(
            carPageNames.toMutableList()
        )
    }

    fun reloadRoads() {
        if (needsReload) {
            // Cancels the previous run so its result cannot land after this newer one.
            job.dispose()

            val oldItems = initialItems
            val single = AppUtils.onAssembly(CallableTask { buildFines(oldItems) })
            val observer = SingleTaskObserver(
                SuccessConsumer { fines: Fines -> applyFines(fines) },
                ErrorConsumer { }
            )
            single.subscribe(observer)
            // The observer is kept as the job so a later reload or onDestroy can cancel it.
            job = observer
        }
    }

    override fun onDestroy() {
        // Disposed before super so a pending result is not applied to a destroyed presenter.
        job.dispose()

        super.onDestroy()
    }

    /**
     * Carries the new items together with the DiffUtil result, so both reach the view together.
     */
    data class Fines(val items: ArrayList<Any>, val diffResult: DiffUtil.DiffResult)
}
