/*
 * Handles one incoming push. It first loads the profile repository with CHECK_OR_CREATE. On
 * success it marks local caches outdated according to the ids and link the push carries, tracks
 * the push and displays it. On failure it only tracks a failure event. Display depends on push
 * type: simple, image and list pushes go through PushNotifier, while hidden pushes only update the
 * badge and may enqueue a WorkManager job named by an action link. Cache marking runs inside the
 * also block, so it finishes before tracking and display begin.
 */
package ru.syredex.android.common.notification

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ru.syredex.android.common.utils.SendLogsWorker
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.syredex.android.R
import ru.syredex.android.common.database.LogDatabase
import unnamed.AppUtils
import unnamed.CoroutineScopeProvider
import unnamed.ProfileRepository2 as FinesRepository2
import ru.syredex.android.common.notification.DeepLinkHandler as DeepLinkParser
import unnamed.LogEntity
import unnamed.Preferences as PreferencesStore
import unnamed.FineOrderCaches
import unnamed.Result2
import unnamed.TaxSyncModel

internal class NotificationProcessor(
    private val scope: CoroutineScopeProvider,
    val context: Context,
    private val notifier: PushNotifier,
    val displayer: NotificationModel,
    private val logDatabase: LogDatabase,
    private val cacheManager: FinesRepository2,
    private val outdatedCaches: FineOrderCaches,
    private val preferences: PreferencesStore,
    deepLinkParser: DeepLinkParser,
    taxSyncModel: TaxSyncModel,
) {

    /**
     * Collects ids from a tax URI: the single tax_id comes first, then the comma-separated
     * tax_ids. Parts that are not numbers are skipped and duplicates are kept, so
     * "?tax_id=5&tax_ids=7,x,5" gives [5, 7, 5]. A link that is not a tax URI gives an empty list.
     */
    val taxIdsFunction: (String) -> List<Long> = { link ->
        Uri.parse(link).let { uri ->
            if (AppUtils.isTaxUri(uri)) {
                val list = mutableListOf<Long>()
                uri.getQueryParameter("tax_id")?.toLongOrNull()?.let { list.add(it) }
                uri.getQueryParameter("tax_ids")?.split(",")?.forEach { it.toLongOrNull()?.let(list::add) }
                list.toList()
            } else emptyList()
        }
    }
    /**
     * True only for a tax URI whose path has a "taxlist" segment. A null link makes the chain
     * null, and the == true comparison turns that into false.
     */
    private val taxListLinkFunction: (String?) -> Boolean = { link ->
        link?.let(Uri::parse)?.let { uri ->
            AppUtils.isTaxUri(uri) && uri.pathSegments.contains("taxlist")
        } == true
    }
    /**
     * Writes 0 as the last automatic road update time in its own coroutine, so callers return
     * before the write finishes.
     */
    private val markTollRoadsCacheAsOutdated: () -> Unit = {
        scope.scope.launch {
            preferences.writeLong("last_road_auto_update", 0) //  mark CACHE AS OUTDATED
        }
    }
    private val markCacheOutdatedAction = { taxSyncModel.markCacheAsOutdatedAsync() }

    fun process(push: Push, hashText: StringBuilder) {
        scope.scope.launch {
            // All cache marking depends on a successful load. A Failure result skips every
            // invalidation below.
            val result = cacheManager.load(FinesRepository2.LoadStrategy.CHECK_OR_CREATE).also { loaded -> if (loaded is Result2.Success<*>) {
                val finesOrOrdersExist = push.ids?.fineIds?.isNotEmpty() == true || push.ids?.orderIds?.isNotEmpty() == true
                if (finesOrOrdersExist) {
                    // A push with both fine ids and toll road ids triggers this write twice, each
                    // time with the same 0 value.
                    scope.scope.launch { markTollRoadsCacheAsOutdated() }
                }
                if (push.ids?.tollRoadIds?.isNotEmpty() == true) {
                    markTollRoadsCacheAsOutdated()
                }
                when {
                    finesOrOrdersExist -> {
                        outdatedCaches.fineCache.markAsOutdated()
                        outdatedCaches.orderCache.markAsOutdated()
                    }
                }
                when {
                    // The when takes only the first matching branch. The tax cache is marked at
                    // most once per push, even when it has tax ids and a taxlist link.
                    push.ids?.taxIds.isNullOrEmpty().not() -> {
                        markCacheOutdatedAction()
                    }
                    taxListLinkFunction(push.action?.link) -> {
                        markCacheOutdatedAction()
                    }
                }
            } }
            when (result) {
                is Result2.Success<*> -> {
                    // Hidden pushes are not tracked as shown, but they still go through
                    // showNotification for the badge, commands and logging.
                    if (push.type != Push.PushType.HIDDEN) {
                        sendTrackEvent(push, NotificationModel.TrackEventType.SHOW)
                    }
                    showNotification(push, hashText)
                }
                is Result2.Failure -> {
                    // On failure nothing is displayed and no log row is written.
                    sendTrackEvent(push, NotificationModel.TrackEventType.FAIL)
                    AppUtils.numberFormat
                }
            }
        }
    }

    fun sendTrackEvent(push: Push, type: NotificationModel.TrackEventType) {
        // A pushType of -1 suppresses tracking entirely. Any other value is passed as the event id
        // together with trackingId.
        push.pushType.takeIf { it != -1 }?.let { id -> displayer.trackEvent(id, push.trackingId, type) }
    }

    private suspend fun showNotification(fcm: Push, hashText: StringBuilder) {
        // The pending intent is built for every type, including hidden and fail, where it goes
        // unused.
        val pendingIntent = notifier.createActionIntent(fcm, fcm.action)
        fcm.badge.also { badgeString ->
            when (fcm.type) {
                Push.PushType.SIMPLE -> notifier.showPushWithoutImage(pendingIntent, fcm)
                Push.PushType.HIDDEN -> {
                    notifier.updateBadgeCount(badgeString, null)
                    // return@also leaves only the also block, so a hidden push without a link
                    // still reaches the logging below.
                    val link = fcm.action?.link ?: return@also
                    Uri.parse(link).let { uri ->
                        when {
                            AppUtils.isActionUri(uri) -> {
                                // The first path segment selects the command: "token" enqueues
                                // SendTokenWorker, "sendLogs" enqueues SendLogsWorker, and any
                                // other segment does nothing. Each push enqueues a new one-time
                                // request, so repeated pushes queue separate jobs.
                                when (uri.pathSegments.firstOrNull()) {
                                    "token" -> DeepLinkParser.NotificationAction.SEND_TOKEN
                                    "sendLogs" -> DeepLinkParser.NotificationAction.SEND_LOGS
                                    else -> null
                                }?.let { command ->
                                    when (command) {
                                        DeepLinkParser.NotificationAction.SEND_TOKEN -> OneTimeWorkRequest.Builder(SendTokenWorker::class.java).build()
                                            .let { request -> WorkManager.getInstance(context).enqueue(request) }
                                        DeepLinkParser.NotificationAction.SEND_LOGS -> OneTimeWorkRequest.Builder(SendLogsWorker::class.java).build()
                                            .let { request -> WorkManager.getInstance(context).enqueue(request) }
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
                Push.PushType.IMAGE -> notifier.showPushWithImage(fcm, pendingIntent)
                Push.PushType.LIST -> {
                    // Each item becomes one inbox line under the push title. An empty list still
                    // builds an inbox notification with only the title, while null items fall back
                    // to the plain notification.
                    val links = fcm.items
                    if (links != null) {
                        val notificationBuilder = notifier.createNotificationBuilder(pendingIntent, fcm)
                        val inboxStyle = NotificationCompat.InboxStyle()
                        inboxStyle.setBigContentTitle(fcm.title)
                        links.forEach { htmlText -> inboxStyle.addLine(htmlText) }
                        notificationBuilder.setStyle(inboxStyle)
                        val notification = notificationBuilder.build()
                        // Unlike the hidden branch, the badge update here receives the built
                        // notification.
                        notifier.updateBadgeCount(badgeString, notification)
                        notifier.showNotification(fcm.pushType, notification)
                    } else {
                        notifier.showPushWithoutImage(pendingIntent, fcm)
                    }
                }
                Push.PushType.FAIL -> {
                }
            }
        }
        // Appends to the caller's builder in place, so the caller's StringBuilder also holds this
        // text once the coroutine runs.
        hashText.append(context.getString(R.string.log_push_received))
        // The timestamp is stored in whole seconds, not milliseconds.
        logDatabase.getLogDao().insert(LogEntity(System.currentTimeMillis() / 1000, hashText.toString()))
    }

    @Parcelize
    data class NotificationData(
        val action: Push.Action?,
        val notificationId: Int,
        val trackingId: String,
        val ids: Push.Ids?
    ) : Parcelable
}
