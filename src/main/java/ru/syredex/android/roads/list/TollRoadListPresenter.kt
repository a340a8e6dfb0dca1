/*
 * Runs the toll-road list screen. On first attach it shows one empty-state row, then starts three
 * coroutines: a sync refresh, an observer that re-reads the stored roads whenever the sync state
 * or the repository changes, and a collector of payment types. Each re-read builds the page state
 * from roads whose status is NOT_PAID, recomputes the pay amount and starts an Rx rebuild of the
 * rows. That rebuild diffs the new rows against the rows last shown and hands both to the view.
 * Promo rows set through setIds come before the road rows, and a payment request passes the page
 * state's road ids to the payment router.
 */
package ru.syredex.android.roads.list

import android.content.res.Resources
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.flow.merge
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
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.EmptyStateItem
import unnamed.ErrorConsumer
import unnamed.Analytics
import unnamed.NoOpDisposable
import unnamed.PageState
import unnamed.DebtArgs as PayArgs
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
import ru.syredex.android.payment.PaymentTypesModel as TollSettings
import ru.syredex.android.R
import unnamed.TollRoadArgs
import unnamed.TransportCarsRepository
import unnamed.WebArgs

class TollRoadListPresenter(
    val app: App,
    val resources: Resources,
    val navigator: RoadSyncModel,
    val settings: TollSettings,
    val router: SessionCallbacks,
    val mapper: ResponseMapper,
    val repository: TransportCarsRepository,
    val dispatcher: Analytics,
    val resourceProvider: ResourceProvider,
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<TollRoadListView>(dispatcherProvider), DeviceTagStore {

    var roads: List<TollRoadTabItem>? = null
    var selectedIds: Set<Long>? = null
    /**
     * Stays false until showRoads first runs, so a reloadRoads call before that, such as one from
     * setIds, does nothing.
     */
    var needsReload = false
    var retryCount = 0

    var isInitialized = false
    var isLoading = false
    var lastUpdateTime = 0L

    var filterState: RoadSyncModel.State =
        RoadSyncModel.State.SyncModelError(0)

    /**
     * Starts empty with the flag false, so requestPayment forwards an empty list until showRoads
     * replaces this state.
     */
    var state = PageState(emptyList(), false)
    val stateHolder = ArgsHolder2<TollRoadListArgs>()

    /**
     * Starts as a no-op disposable, so the dispose calls in reloadRoads and onDestroy work before
     * any rebuild has run.
     */
    var reloadJob: Disposable = NoOpDisposable.INSTANCE
    var isRefreshing = false

    /**
     * Promo rows from setIds, placed ahead of the road rows in buildFines.
     */
    val items = ArrayList<Any>()
    var lastResult: Boolean? = null

    lateinit var promoBannersProducer: PromoDataPresenter

    private val ids = listOf(10134)
    /**
     * A single EmptyStateItem row. It is the first list shown, and buildFines falls back to it
     * when no roads are stored.
     */
    val initialItems = arrayListOf<Any>(EmptyStateItem)

    override fun onFirstViewAttach() {
        // A null diff hands the view the whole list, which matches shownItems' starting value.
        viewState.updateItems(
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

        router.onReset()
    }

    override fun getIds() = ids
    /**
     * Opens the id as a web link and reports true for any id; isRegistered does the same.
     */
    override fun isEnabled(id: String): Boolean {
        dispatcher.web()
            .openLink(id)

        return true
    }
    override fun isRegistered(id: String): Boolean {
        dispatcher.web()
            .openLink(id)
        return true
    }
    /**
     * Both report false for every id.
     */
    override fun contains(id: String): Boolean = false
    override fun remove(id: String) = false

    fun setArgs(args: Parcelable) {
        // Throws ClassCastException if the args are not TollRoadListArgs.
        stateHolder.args = args as TollRoadListArgs
    }

    fun getArgs(): TollRoadListArgs {
        return stateHolder.args
    }

    /**
     * Replaces the promo rows and asks for a rebuild, which only happens once needsReload is set.
     */
    override fun setIds(ids: ArrayList<Any>) {
        items.clear()
        items.addAll(ids)

        reloadRoads()
    }

    fun requestPayment(method: PaymentMethod, needPay: Boolean) {
        if (needPay) {
            // The items are forwarded only when the state's flag is true, which showRoads sets;
            // before the first load this is an empty list.
            val selectedRoads = state.items.takeIf { state.flag }
                ?: emptyList()

            router.onItems(ArrayList(selectedRoads))

            val roadIds = state.roads.map(Road::id)

            dispatcher
                .paymentRouter()
                .openPayment(
                    PayArgs(
                        PaymentType.ROAD,
                        emptyList(),
                        emptyList(),
                        roadIds,
                        emptyList(),
                        openFrom = resourceProvider.getString(2131952521),
                        clickEvent = method.value,
                        paymentType = method
                    ),
                    false
                )
        } else {
            // Without needPay, only the error dialog is shown and nothing is sent to the router.
            viewState.showErrorDialog(2131953138)
        }
    }

    fun showPayButtons(buttonsVisible: Boolean) {

        PresenterScope.of(this).launch {
            viewState.setPaymentVisible(buttonsVisible)
        }
    }

    fun showCarRoadNames() {
        val carPageIds = this.roads?.filter { it.type == TollRoadTabItem.TollRoadTabType.CAR }
        // Indexes the CAR-type tabs by id. If roads is null, the map is empty.
        val carRoadsMap = carPageIds?.associateBy { it.id } ?: mapOf()

        // Maps each selected id to its CAR tab's page name and drops ids with no CAR tab. For
        // example, selected {1, 2} with only tab 1, named "A", gives ["A"]. A null selectedIds
        // gives an empty list.
        val carPageNames =
            selectedIds?.mapNotNull { carRoadsMap[it]?.pageName } ?: listOf()
        viewState.showRoadNumbers(
            carPageNames.toMutableList()
        )
    }

    fun reloadRoads() {
        if (needsReload) {
            // Cancels the previous rebuild, so only the latest one reaches applyFines.
            reloadJob.dispose()

            val oldItems = initialItems
            // No scheduler is set here, so the callable runs on the thread that subscribes.
            val single = Single.fromCallable(CallableTask { buildFines(oldItems) })
            val observer = SingleTaskObserver(
                SuccessConsumer { fines: Fines -> applyFines(fines) },
                ErrorConsumer { }
            )
            single.subscribe(observer)
            // The observer is kept as the job so a later reload or onDestroy can cancel it.
            reloadJob = observer
        }
    }

    /**
     * The sync model loads every car's roads from the backend again; the stored ones are shown meanwhile by
     * observeRoadSyncState (its first report is the current state), so the table is read by one coroutine at a time.
     */
    suspend fun loadRoadsFirst() {
        navigator.refresh(true)
    }

    /**
     * Each time the stored roads change or the sync model reports, the stored roads are shown again, and a car's
     * failure as the error block (a sync state alone can end equal to where it began, and a state flow then skips it).
     */
    suspend fun observeRoadSyncState() {
        // Either source's emission triggers the body. The emitted value is ignored, and the
        // current roadsState value is read instead.
        merge(navigator.roadsState, repository.changes()).collect {
            val roadsState = navigator.roadsState.value
            // Takes the whole state if it is an Error, otherwise the first per-car Error inside a
            // Cached state, otherwise null. For example, Cached with cars {a: ready, b: Error}
            // yields b's error.
            val failure = roadsState as? RoadSyncModel.RoadsState.Error ?: (roadsState as? RoadSyncModel.RoadsState.Cached)?.cars?.values
                ?.filterIsInstance<RoadSyncModel.RoadsState.Error>()?.firstOrNull()
            // A failure is shown as SyncModelLoading carrying its throwable. With no failure,
            // SyncModelReady is shown.
            viewState.showState(failure?.let { RoadSyncModel.State.SyncModelLoading(it.throwable) } ?: RoadSyncModel.State.SyncModelReady)
            showRoads()
        }
    }

    /** The payment methods on offer, and the pay panel: the sum of the unpaid roads. */
    suspend fun loadSettingsState() {
        // Each emission of payment types also recomputes the amount from the current page state.
        settings.paymentTypes.collect { types ->
            viewState.showPaymentTypes(types)
            val amount = state.roads.sumOf(Road::amountToPay)
            viewState.setAmount(AppUtils.formatRubles(amount, app))
            viewState.setButtonTitle(resourceProvider.getString(R.string.pay))
            // The pay buttons are shown only for a positive sum, and a sum of zero hides them.
            showPayButtons(amount > 0)
        }
    }

    private suspend fun showRoads() {
        val stored = repository.loadRoads()
        // Must be set before reloadRoads, because buildFines reads roadsShown.
        roadsShown = stored
        state = PageState(stored.filter { it.status == Road.RoadStatus.NOT_PAID }, true)
        // From here on, setIds also triggers rebuilds.
        needsReload = true
        reloadRoads()
        val amount = state.roads.sumOf(Road::amountToPay)
        viewState.setAmount(AppUtils.formatRubles(amount, app))
        showPayButtons(amount > 0)
    }

    private var roadsShown: List<Road> = emptyList()
    private var shownItems: List<Any> = initialItems

    /** The rows: the promo items, then one per road (none: the base list), with the difference to the shown rows. */
    fun buildFines(oldItems: ArrayList<Any>): Fines {
        // Promo rows first, then one mapped row per road. For example, 2 promo rows and 3 roads
        // give 5 rows.
        val rows = ArrayList<Any>(items)
        rows.addAll(roadsShown.map(mapper::map))
        // With no roads, a copy of the fallback list is used and the promo rows are left out.
        val newItems = if (roadsShown.isEmpty()) ArrayList(oldItems) else rows
        // Captured at build time: the diff runs against the rows the view held when the rebuild
        // started.
        val before = shownItems
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = before.size
            override fun getNewListSize() = newItems.size
            // Identity and contents both use equals, so a road whose data changed shows up as a
            // removal plus an insertion rather than as a change.
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = before[oldPosition] == newItems[newPosition]
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = before[oldPosition] == newItems[newPosition]
        })
        return Fines(newItems, diff)
    }

    fun applyFines(fines: Fines) {
        // Stored so the next diff starts from these rows.
        shownItems = fines.items
        viewState.updateItems(fines.diffResult, fines.items)
    }

    override fun onDestroy() {
        // Cancels a pending rebuild so that applyFines does not reach the view after destruction.
        reloadJob.dispose()

        super.onDestroy()
    }

    /**
     * The new rows, paired with their difference from the rows shown before.
     */
    data class Fines(val items: ArrayList<Any>, val diffResult: DiffUtil.DiffResult)
}
