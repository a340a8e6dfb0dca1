/*
 * Keeps the widget list in sync with the backend and publishes progress as SyncState values on a
 * shared flow. observeSyncState can start refreshIfNotLoading, which launches a job that either
 * fetches at once or first checks the one-hour cache. fetchWidgets validates the list, records its
 * banner links and hands the serialized list to the widget DAO. While the flow's latest replayed
 * state is Skipped or UpToDate, new refreshes are dropped, and refreshJob lets a new refresh
 * cancel the one before it.
 */
package unnamed

import android.content.res.Resources
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.syredex.android.common.database.Database
import ru.syredex.android.feed.widget.banner.BannerBlockWidget
import ru.syredex.android.feed.widget.banner.BannerItemWidget
import ru.syredex.android.feed.widget.banner.BannerOsagoItemWidget
import ru.syredex.android.feed.widget.banner.image.BannerImageItemWidget
import ru.syredex.android.feed.widget.banner.slim.BannerSlimItemWidget
import kotlin.math.abs

class WidgetSyncModel(
    private val api: BackendApi,
    private val preferences: Moshi,
    private val analytics: EventTracker,
    private val sessionManager: RoadCacheRefresher,
    private val resources: Resources,
    private val scope: CoroutineScopeProvider,
    database: Database,
    val errorReporter: ErrorReporter,
    dispatchers: DispatcherProvider,
) {

    val ioDispatcher = dispatchers.io()

    private val widgetCache = database.getDocumentSyncDao()
    /**
     * The flow replays the two latest states and starts with Loading, so replayCache is never
     * empty when refreshIfNotLoading reads its last entry.
     */
    private val syncState = MutableSharedFlow<SyncState>(
        replay = 2,
        extraBufferCapacity = 4,
    ).apply { tryEmit(SyncState.Loading) }
    /**
     * This holds the job of the latest refresh that was not dropped.
     */
    private var refreshJob: Job? = null
    /**
     * Only top-level banner items reach this list, because fetchWidgets uses extractBannerLinks,
     * which does not look inside blocks.
     */
    private var widgetLinks: MutableList<String> = mutableListOf()

    /**
     * Serialization runs on the IO dispatcher. The stored time comes from
     * System.currentTimeMillis, so it is only compared against that same clock.
     */
    private suspend fun cacheWidgetList(list: List<Any>) {
        // Elements are serialized with the GridWidgetItem adapter from the parameterized List
        // type.
        val json = withContext(ioDispatcher) {
            preferences.adapter<List<Any>>(
                Types.newParameterizedType(List::class.java, GridWidgetItem::class.java)
            ).toJson(list)
        }
        // The url "widgetList" is the key that loadIfExpired passes to fetchByKey, and this
        // timestamp is what its one-hour check measures.
        val item = WidgetEntity(
            timestamp = System.currentTimeMillis(),
            url = "widgetList",
            response = json
        )
        widgetCache.fetchItem(item)
    }

    /**
     * Collects the non-null event of each banner widget or VO in the list; blocks and any other
     * items add nothing, e.g. [banner with event "a", banner with null event, other item] gives
     * ["a"].
     */
    private fun extractBannerLinks(list: List<Any>): ArrayList<String> = arrayListOf<String>().apply {
        list.forEach { item ->
            val link = when (item) {
                is BannerItemWidget -> item.event
                is BannerImageItemWidget -> item.event
                is BannerOsagoItemWidget -> item.event
                is BannerSlimItemWidget -> item.event
                is BannerItemVO -> item.event
                is BannerImageVO -> item.event
                is BannerOsagoItemVO -> item.event
                is BannerSlimItemVO -> item.event
                else -> null
            }
            if (link != null) {
                add(link)
            }
        }
    }

    /**
     * Appends to linkList in place: a block adds its children's events through extractBannerLinks,
     * with null VO children dropped first, and a single banner adds its own event if it has one.
     */
    private fun addBannerLinks(linkList: ArrayList<String>, item: Any) {
        when (item) {
            is BannerBlockWidget -> linkList.addAll(extractBannerLinks(item.items))
            is BannerItemWidget -> item.event?.let { linkList.add(it) }
            is BannerImageItemWidget -> item.event?.let { linkList.add(it) }
            is BannerOsagoItemWidget -> item.event?.let { linkList.add(it) }
            is BannerSlimItemWidget -> item.event?.let { linkList.add(it) }
            is BannerBlockVo -> linkList.addAll(extractBannerLinks(item.items.filterNotNull()))
            is BannerItemVO -> item.event?.let { linkList.add(it) }
            is BannerImageVO -> item.event?.let { linkList.add(it) }
            is BannerOsagoItemVO -> item.event?.let { linkList.add(it) }
            is BannerSlimItemVO -> item.event?.let { linkList.add(it) }
        }
    }

    class WidgetSyncException : Exception()

    /**
     * UpToDate is emitted while the cache is checked and Skipped while a fetch runs, and
     * refreshIfNotLoading treats both as busy; Success and Error end a run.
     */
    sealed class SyncState {
        object Loading : SyncState()
        data class Error(val throwable: Exception) : SyncState()
        object Success : SyncState()
        object UpToDate : SyncState()
        object Skipped : SyncState()
    }

    /**
     * OUTDATED and FORCED start a refresh before the flow is returned, so a new collector sees
     * that run's states as well as up to two earlier ones from the replay.
     */
    fun observeSyncState(refreshMode: RefreshMode = RefreshMode.NO_REFRESH): SharedFlow<SyncState> {
        when (refreshMode) {
            RefreshMode.OUTDATED -> refreshIfNotLoading(false)
            RefreshMode.FORCED -> refreshIfNotLoading(true)
            RefreshMode.NO_REFRESH -> Unit
        }
        return syncState.asSharedFlow()
    }

    private suspend fun loadIfExpired(): Result<Exception, Unit> {
        syncState.emit(SyncState.UpToDate)
        // A list stored 30 minutes ago gives 1800000 ms, which is within the limit, so no fetch
        // happens; abs also accepts a timestamp up to an hour ahead of the clock.
        val cache = widgetCache.fetchByKey("widgetList")
        // A cached widget list stays valid for one hour
        return if (cache != null && abs(System.currentTimeMillis() - cache.timestamp) <=
            3600000L
        ) {
            Result.Success(Unit)
        } else {
            // A missing or stale cache falls through to a fetch, which switches the state to
            // Skipped.
            fetchWidgets()
        }
    }

    /**
     * Returns Failure for an API error or an invalid list; otherwise the result of cacheWidgetList
     * becomes Success.
     */
    private suspend fun fetchWidgets(): Result<Exception, Unit> {
        syncState.emit(SyncState.Skipped)
        return api.getWidgetList()
            .flatMapSuspend { widgets ->
                // Links are taken before the check, so they change even when the check fails.
                widgetLinks = extractBannerLinks(widgets).toMutableList()
                // An invalid list ends in a WidgetSyncException (reported by validateOrThrow) and
                // is not cached.
                when (validateOrThrow(widgets)) {
                    is Result2.Success -> Result.Success(widgets)
                    is Result2.Failure -> Result.Failure(WidgetSyncException())
                }
            }
            .mapSuspend {
                cacheWidgetList(it)
            }
    }

    /**
     * Resolves the string resource once and tracks each link as an event name with that string
     * under "event".
     */
    private fun sendAnalyticsEvents(linkList: ArrayList<String>, loadCompleteRes: Int) {
        val event = resources.getString(loadCompleteRes)
        linkList.forEach { analytics.trackNamedEvent(it, mapOf(Pair("event", event))) }
    }

    /**
     * The busy check runs inside the launched coroutine, so the call returns at once, and a
     * dropped refresh emits nothing.
     */
    fun refreshIfNotLoading(forceFetch: Boolean) {
        scope.scope.launch {
            // The latest of the replayed states (first() would read the older one)
            val previousState = syncState.replayCache.last()

            // Skip while a fetch is running, or while the cache is checked and no fetch is forced
            if (previousState == SyncState.Skipped || !forceFetch && previousState == SyncState.UpToDate) {
                return@launch
            }

            // The new job is a child of this launch; cancelling the old one keeps its final state
            // from landing after this run's states.
            refreshJob?.cancel()
            refreshJob = launch {
                // A forced run emits Loading, Skipped, then Success or Error; an outdated run with
                // a fresh cache emits Loading, UpToDate, Success.
                syncState.emit(SyncState.Loading)
                val result = if (forceFetch) {
                    fetchWidgets()
                } else {
                    loadIfExpired()
                }
                when (result) {
                    is Result.Failure -> {
                        syncState.emit(
                            SyncState.Error(result.exception)
                        )
                    }
                    is Result.Success -> {
                        syncState.emit(SyncState.Success)
                    }
                }
            }
        }
    }

    /**
     * FORCED fetches even when the cache is fresh, but like OUTDATED it is dropped while a fetch
     * is running.
     */
    enum class RefreshMode {
        NO_REFRESH, OUTDATED, FORCED
    }
}
