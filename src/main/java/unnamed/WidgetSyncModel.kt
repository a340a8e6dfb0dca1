package unnamed

import android.content.res.Resources
import android.os.SystemClock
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
    private val preferences: MoshiPreferences,
    private val analytics: EventTracker,
    private val sessionManager: SessionManager,
    private val resources: Resources,
    private val scope: ApplicationScope,
    database: Database,
    private val feedRepository: FeedRepository,
    dispatchers: DispatchersProvider,
) {

    private val ioDispatcher = dispatchers.IO

    private val widgetCache = database.documentSyncDao
    /**
     * Starts as Loading. Two replayed states let late collectors see the most recent transition,
     * and the extra buffer lets emit go on without waiting for slow collectors.
     */
    private val syncState = MutableSharedFlow<SyncState>(
        replay = 2,
        extraBufferCapacity = 4,
    ).apply { tryEmit(SyncState.Loading) }
    private var refreshJob: Job? = null

    /**
     * Serialization runs on the IO dispatcher. The stored time comes from
     * SystemClock.elapsedRealtime, so it is only compared against that same clock.
     */
    private suspend fun cacheWidgetList(list: List<Any>) {
        val json = withContext(ioDispatcher) {
            feedRepository.serializeWidgets(list)
        }
        val item = WidgetEntity(
            lastTimeMillis = SystemClock.elapsedRealtime(),
            key = "widgetList",
            json = json
        )
        widgetCache.fetchItem(item)
    }

    /**
     * Keeps the non-null event of each flat banner item; any other type, blocks included, adds
     * nothing.
     */
    private fun extractBannerLinks(list: List<Any>): ArrayList<String> = arrayListOf<String>().apply {
        list.forEach { item ->
            val link = when (item) {
                is BannerItemWidget -> item.event
                is BannerImageItemWidget -> item.event
                is BannerOsagoItemWidget -> item.event
                is BannerSlimItemWidget -> item.event
                is WidgetVO.BannerItem -> item.event
                is WidgetVO.BannerImageItem -> item.event
                is WidgetVO.BannerOsagoItem -> item.event
                is WidgetVO.BannerSlimItem -> item.event
                else -> null
            }
            if (link != null) {
                add(link)
            }
        }
    }

    /**
     * Block widgets add the events of their own items, one level deep.
     */
    private fun addBannerLinks(linkList: ArrayList<String>, item: Any) {
        when (item) {
            is BannerBlockWidget -> linkList.addAll(extractBannerLinks(item.items))
            is BannerItemWidget -> item.event?.let { linkList.add(it) }
            is BannerImageItemWidget -> item.event?.let { linkList.add(it) }
            is BannerOsagoItemWidget -> item.event?.let { linkList.add(it) }
            is BannerSlimItemWidget -> item.event?.let { linkList.add(it) }
            is WidgetVO.BannerBlock -> linkList.addAll(extractBannerLinks(item.items))
            is WidgetVO.BannerItem -> item.event?.let { linkList.add(it) }
            is WidgetVO.BannerImageItem -> item.event?.let { linkList.add(it) }
            is WidgetVO.BannerOsagoItem -> item.event?.let { linkList.add(it) }
            is WidgetVO.BannerSlimItem -> item.event?.let { linkList.add(it) }
        }
    }

    class WidgetSyncException : Exception()

    /**
     * A refresh emits Loading first, UpToDate while the cache age is checked, Skipped while a
     * network fetch runs, then Success or Error.
     */
    sealed class SyncState {
        object Loading : SyncState()
        data class Error(val throwable: Exception) : SyncState()
        object Success : SyncState()
        object UpToDate : SyncState()
        object Skipped : SyncState()
    }

    /**
     * The refresh, if any, is launched before the flow is returned; collectors get up to two
     * replayed states on subscribe.
     */
    fun observeSyncState(refreshMode: RefreshMode = RefreshMode.NO_REFRESH): SharedFlow<SyncState> {
        when (refreshMode) {
            RefreshMode.OUTDATED -> refreshIfNotLoading(false)
            RefreshMode.FORCED -> refreshIfNotLoading(true)
            RefreshMode.NO_REFRESH -> Unit
        }
        return syncState.asSharedFlow()
    }

    /**
     * UpToDate is emitted before the cache read so refresh calls that are not forced return early
     * meanwhile.
     */
    private suspend fun loadIfExpired(): Result<Unit> {
        syncState.emit(SyncState.UpToDate)
        val cache = widgetCache.fetchByKey("widgetList")
        // A cached widget list stays valid for one hour
        return if (cache != null && abs(SystemClock.elapsedRealtime() - cache.lastTimeMillis) <=
            3600000L
        ) {
            Result.Success(Unit)
        } else {
            fetchWidgets()
        }
    }

    /**
     * Skipped marks an active fetch; every refresh call returns early while it is the state read.
     */
    private suspend fun fetchWidgets(): Result<Unit> {
        syncState.emit(SyncState.Skipped)
        return api.getWidgetList()
            .mapRight { WidgetSyncResponse(it) }
            .flatMapSuspend {
                it.run {
                    // Links are taken before the session check, so they change even when the check
                    // throws.
                    widgetLinks = extractBannerLinks(it.data.widgets.widgets).toMutableList()
                    // When validateOrThrow returns false, a WidgetSyncException is thrown and the
                    // list is not cached.
                    CheckSessionData(
                        logIsActivated = it.data.logout ?: false,
                        needAuthorization = it.data.invalideSession ?: false,
                        needAuthorBalance = it.data.authorBalance ?: false,
                        status = it.data.status
                    )
                }
                    .takeIf { !sessionManager.validateOrThrow(it) }
                    ?.let { throw WidgetSyncException() }
                Result.Success(it)
            }
            .mapSuspend {
                cacheWidgetList(it.data.widgets.widgets)
            }
    }

    private fun sendAnalyticsEvents(linkList: ArrayList<String>, loadCompleteRes: Int) {
        val event = resources.getString(loadCompleteRes)
        // Each link becomes a separate named event whose "event" parameter is the resolved string.
        linkList.forEach { analytics.trackNamedEvent(it, mapOf(Pair("event", event))) }
    }

    fun refreshIfNotLoading(forceFetch: Boolean) {
        scope.coroutineScope.launch {
            val previousState = syncState.first()

            // Skip while a fetch is running, or while the cache is checked and no fetch is forced
            if (previousState == SyncState.Skipped || !forceFetch && previousState == SyncState.UpToDate) {
                return@launch
            }

            // A new refresh replaces any job still running.
            refreshJob?.cancel()
            refreshJob = launch {
                syncState.emit(SyncState.Loading)
                // A forced refresh skips the cache age check.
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

    enum class RefreshMode {
        NO_REFRESH, OUTDATED, FORCED
    }
}
