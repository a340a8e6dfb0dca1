package ru.syredex.android.feed

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.utils.print
import ru.syredex.android.feed.adapter.WidgetsDiffUtil
import ru.syredex.android.feed.tooltips.TooltipType
import ru.syredex.android.profile.top.ProfilePresenter
import unnamed.BackendApi
import unnamed.BannerBlockVo
import unnamed.EventTracker
import unnamed.FeedGridBlockItem
import unnamed.FineSyncModel
import unnamed.GridWidgetItem
import unnamed.InfoBlock
import unnamed.ResourceRequest
import unnamed.Result
import unnamed.SpaceVO
import unnamed.ValueSupplier2
import unnamed.WidgetSyncModel
import unnamed.isHttpUrl

/**
 * Drives the feed tab: the widget list comes from WidgetSyncModel's cache ("widgetList"), each
 * widget shown as the view object it supplies; loader items are then replaced by the widget
 * their URL returns. Also walks the user through the feed's tooltips once.
 */
class FeedPresenter(
    private val context: Context,
    private val widgetSyncModel: WidgetSyncModel,
    private val database: Database,
    private val moshi: Moshi,
    private val api: BackendApi,
    private val analyticsManager: EventTracker,
    private val fineSyncModel: FineSyncModel
) : BasePresenter<FeedView>() {

    private val preferences = context.getSharedPreferences("feed", Context.MODE_PRIVATE)
    private var widgets: List<Any> = emptyList()
    private var tooltipsShown = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setFakeFeedVisible(true)
        presenterScope.launch {
            widgetSyncModel.observeSyncState().collect { syncState ->
                when (syncState) {
                    WidgetSyncModel.SyncState.Loading,
                    WidgetSyncModel.SyncState.UpToDate,
                    WidgetSyncModel.SyncState.Skipped -> Unit
                    WidgetSyncModel.SyncState.Success -> loadWidgetsFromDb()
                    is WidgetSyncModel.SyncState.Error -> {
                        // A list that failed to load or check falls back to the stored one; the
                        // error is shown only when there is nothing to show.
                        syncState.throwable.print()
                        if (!loadWidgetsFromDb()) showError(syncState.throwable)
                    }
                }
            }
        }
        // The fines row follows the fines sync (as FeedRefreshSyncJob keeps it): a sync that has
        // ended fetches the list again, which then counts the fines the sync found.
        presenterScope.launch {
            fineSyncModel.stateFlow.collect { if (it.globalStatus == FineSyncModel.FineSyncStatus.Idle) widgetSyncModel.refreshIfNotLoading(true) }
        }
    }

    /** A view attached again (e.g. after recreation) gets the whole current list, with no diff. */
    override fun attachView(view: FeedView) {
        super.attachView(view)
        if (widgets.isNotEmpty()) view.submitWidgets(widgets, null)
    }

    /** [force] fetches the list now; otherwise only a list older than an hour is fetched again. */
    fun loadFeed(force: Boolean) {
        widgetSyncModel.refreshIfNotLoading(force)
    }

    fun onRefresh() {
        viewState.setRefreshing(true)
        widgetSyncModel.refreshIfNotLoading(true)
    }

    /**
     * A widget click: its "widget_action" opens as a web page or as a deep link and is tracked
     * under the widget's event; a click without an action does nothing.
     */
    fun sendMetricAsOnClickWidget(item: Any, args: Bundle) {
        val url = args.getString("widget_action", "")
        if (url.isBlank()) return
        (item as? unnamed.HasEvent)?.event?.let { analyticsManager.trackNamedEvent(it, mapOf("action" to url)) }
        if (url.isHttpUrl()) viewState.openUrl(url) else viewState.openDeeplink(url)
    }

    fun onBottomAddingResult(type: ProfilePresenter.DocumentType) {
        viewState.openAddingScreen(type)
    }

    /** The list is on screen: the tooltips not closed yet are shown, once per presenter. */
    fun onWidgetsShown() {
        if (tooltipsShown) return
        val available = availableTooltips()
        if (available.isEmpty()) return
        tooltipsShown = true
        viewState.showTooltips(available)
    }

    /** Diffs the list the adapter shows against [newWidgets] and shows the new one. */
    fun processUpdateWidgets(currentWidgets: List<Any>, newWidgets: List<Any>) {
        presenterScope.launch {
            val diffResult = withContext(Dispatchers.Default) {
                DiffUtil.calculateDiff(WidgetsDiffUtil(currentWidgets, newWidgets), true)
            }
            viewState.submitWidgets(newWidgets, diffResult)
        }
    }

    fun onCloseTooltipsClicked() {
        TooltipType.values().forEach { markTooltipClosed(it) }
        viewState.hideTooltips()
    }

    fun onTooltipCloseClicked(type: TooltipType) {
        markTooltipClosed(type)
        viewState.hideTooltips()
    }

    /** Closes [type] and moves to the next tooltip still open, or hides them when none is left. */
    fun onTooltipNextClicked(type: TooltipType) {
        markTooltipClosed(type)
        val available = availableTooltips()
        val next = available.firstOrNull()
        if (next == null) {
            viewState.hideTooltips()
        } else {
            viewState.scrollToTooltip(widgetPosition(next), available)
        }
    }

    private fun availableTooltips(): Set<TooltipType> =
        TooltipType.values().filterTo(LinkedHashSet()) { !preferences.getBoolean(it.name, false) }

    private fun markTooltipClosed(type: TooltipType) {
        preferences.edit().putBoolean(type.name, true).apply()
    }

    /** The position of the widget holding the anchor of [type]; 0 when the list has none. */
    private fun widgetPosition(type: TooltipType): Int {
        val index = widgets.indexOfFirst {
            when (type) {
                TooltipType.FINES, TooltipType.ADD_INN -> it is InfoBlock && it !is BannerBlockVo
                TooltipType.ADD_DL, TooltipType.REGISTRATION_OSAGO -> it is BannerBlockVo
                TooltipType.SERVICES -> it is FeedGridBlockItem
            }
        }
        return if (index < 0) 0 else index
    }

    /** Builds the list from the stored widgets; false when nothing is stored or it can't be read. */
    private suspend fun loadWidgetsFromDb(): Boolean {
        val models = try {
            val entity = database.getDocumentSyncDao().fetchByKey("widgetList") ?: return false
            val type = Types.newParameterizedType(List::class.java, GridWidgetItem::class.java)
            withContext(Dispatchers.Default) { moshi.adapter<List<GridWidgetItem>>(type).fromJson(entity.response) }
        } catch (e: Exception) {
            e.print()
            null
        } ?: return false
        // Only widgets that supply a view object reach the feed; a spacer goes above and below.
        val list = mutableListOf<Any>(SpaceVO(R.dimen.grid_32, false, 6))
        models.filterIsInstance<ValueSupplier2<*>>().mapNotNullTo(list) { it.supply() }
        list.add(SpaceVO(R.dimen.grid_32, false, 6))
        showWidgets(list)
        loadPendingWidgets()
        return true
    }

    private fun showWidgets(list: List<Any>) {
        val old = widgets
        widgets = list
        if (old.isEmpty()) viewState.submitWidgets(list, null) else viewState.updateWidgets(list)
        viewState.showContent()
        viewState.setRefreshing(false)
    }

    /** Each loader item not loading yet asks its URL for the widget that replaces it. */
    private fun loadPendingWidgets() {
        widgets.flatMap { if (it is InfoBlock) it.getItems() else listOf(it) }
            .filterIsInstance<ResourceRequest>()
            .filter { !it.isCancelled() }
            .forEach { loader ->
                loader.cancel()
                presenterScope.launch {
                    val replacement = when (val result = api.getWidgetUpdate(loader.url)) {
                        is Result.Success -> (result.value.widget as? ValueSupplier2<*>)?.supply()
                        is Result.Failure -> null
                    } ?: loader.session
                    replaceWidget(loader, replacement)
                }
            }
    }

    private fun replaceWidget(old: Any, new: Any?) {
        val list = widgets.mapNotNull { item ->
            when {
                item === old -> new
                item is InfoBlock && item.getItems().any { it === old } ->
                    item.withItems(item.getItems().mapNotNullTo(ArrayList()) { if (it === old) new else it })
                else -> item
            }
        }
        showWidgets(list)
    }

    private fun showError(throwable: Throwable) {
        val (icon, title) = if (throwable is IOException) {
            R.drawable.ic_app_network_error to R.string.error_list_connection_full
        } else {
            R.drawable.ic_app_server_error to R.string.error_list_unknown
        }
        viewState.showBannerError(icon, context.getString(title), widgets.isEmpty())
    }
}
