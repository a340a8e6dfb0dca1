/*
 * Receives Firebase Cloud Messaging traffic for the app. onMessageReceived logs each message in
 * the background and turns a non-empty data payload into a Push, decoding its JSON fields with
 * Moshi only when they look bracketed. When a trackingId is present, it either re-sends the push
 * token for an unknown type or reports receipt and hands the push to NotificationProcessor.
 * onNewToken queues SendTokenWorker with the new token. All dependencies come from
 * App.appComponent when the service instance is constructed.
 */
package ru.syredex.android.common.notification.services

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import kotlinx.coroutines.launch
import ru.syredex.android.common.app.App
import ru.syredex.android.common.database.LogDatabase
import ru.syredex.android.common.notification.NotificationProcessor
import ru.syredex.android.common.notification.Push
import ru.syredex.android.common.notification.NotificationModel as PushModels
import ru.syredex.android.common.notification.SendTokenWorker
import unnamed.AppScopes
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Types

class NotificationListenerService : FirebaseMessagingService() {
    val moshi: Moshi = App.appComponent.jsonConverterProvider.get()
    internal val pushHandler: NotificationProcessor = App.appComponent.notificationProcessorProvider.get()
    val logDatabase: LogDatabase = App.appComponent.logDatabaseProvider.get()
    val appScope: AppScopes = App.appComponent.appScopesProvider.get()

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Logging runs on the background scope, so it neither delays the parsing below nor is
        // ordered with it.
        appScope.backgroundScope.launch {
            logDatabase.log(
                source = "Notification",
                tag = "Notification_Received",
                text = "message = $message"
            )
        }

        // Messages without a data payload get no handling here beyond that log entry.
        if(message.data.isNotEmpty()) {
            val payload = message.data
            // A missing pushType becomes -1; title, subtitle and photoUrl stay null when absent,
            // while type and trackingId fall back to empty strings.
            val pushType = payload["pushType"]?.run { Integer.parseInt(this) } ?: -1
            val title = payload["title"]
            val subtitle = payload["subtitle"]
            val type = payload["type"].orEmpty()
            val trackingId = payload["trackingId"].orEmpty()

            // Only the outer characters are checked: a value shaped like {...} is kept for Moshi,
            // and anything else becomes null without parsing, so the text inside the braces
            // reaches the parser unchecked.
            val action = payload["action"].takeIf { !it.isNullOrBlank() }?.run {
                if(startsWith("{") && endsWith("}")) this
                else null
            }

            // actions and items must look like JSON arrays and ids like an object, judged by the
            // same outer check.
            val actions = payload["actions"].takeIf { !it.isNullOrBlank() }?.run {
                if(startsWith("[") && endsWith("]")) this
                else null
            }

            val ids = payload["ids"].takeIf { !it.isNullOrBlank() }?.run {
                if(startsWith("{") && endsWith("}")) this
                else null
            }

            val items = payload["items"].takeIf { !it.isNullOrBlank() }?.run {
                if(startsWith("[") && endsWith("]")) this
                else null
            }

            val data = Push(
                pushType = pushType,
                title = title,
                subtitle = subtitle,
                type = type.run {
                    // A missing or unknown type string maps to FAIL, which sends the message down
                    // the token re-send branch below instead of processing.
                    Push.PushType.entries.firstOrNull { it.value == this } ?: Push.PushType.FAIL
                },
                trackingId = trackingId,
                action = action?.run {
                    moshi.adapter<Push.Action>(Push.Action::class.java, Util.NO_ANNOTATIONS)
                        .fromJson(this)
                },
                actions = actions?.run {
                    moshi.adapter<List<Push.Action>>(Types.newParameterizedType(List::class.java, Push.Action::class.java), Util.NO_ANNOTATIONS)
                        .fromJson(this) ?: emptyList()
                },
                ids = ids?.run {
                    moshi.adapter<Push.Ids>(Push.Ids::class.java, Util.NO_ANNOTATIONS)
                        .fromJson(this)
                },
                items = items?.run {
                    moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), Util.NO_ANNOTATIONS)
                        .fromJson(this) ?: emptyList()
                },
                photoUrl = payload["photoUrl"],
                badge = payload["badge"]?.toIntOrNull()
            )

            val processor = pushHandler
            val processorContext = processor.context
            // The log text starts with a string resource, followed by the Push's toString between
            // separators, and is handed to process.
            val logBuilder = StringBuilder()
                .append(processorContext.getString(2131952807))
                .append("  |||   ")
                .append(data.toString())
                .append("  |||   ")

            val pushIds = data.ids
            // ids is copied with taxIds taken from processor.taxIdsFunction on the action's link;
            // taxIds is null when there is no action, and the copy is null when the push has no
            // ids.
            val idsWithEntities = pushIds?.copy(
                taxIds = data.action?.let { processor.taxIdsFunction(it.link) }
            )
            val pushCopy = data.copy(ids = idsWithEntities)
            data.toString()
            pushCopy.toString()

            // Pushes without a trackingId are parsed but neither tracked nor processed.
            if(trackingId.isNotBlank()) {
                if(data.type == Push.PushType.FAIL) {
                    // Re-send the push token through SendTokenWorker
                    val workRequest = OneTimeWorkRequest.Builder(SendTokenWorker::class.java)
                    val workManager = WorkManager.getInstance(processorContext)
                    val requests = listOf(workRequest.build())

                    workManager.enqueue(requests)

                    // The FAIL event is reported with 0 and the tracking id, and the return skips
                    // the RECEIVE event and processing.
                    processor.displayer.trackEvent(0, trackingId, PushModels.TrackEventType.FAIL)

                    return
                }

                // Receipt is reported before processing, using the push as parsed from the
                // payload.
                processor.sendTrackEvent(data, PushModels.TrackEventType.RECEIVE)

                processor.process(data, logBuilder)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        val provider = PushModels.PushProvider.FIREBASE

        val workRequest = OneTimeWorkRequest.Builder(SendTokenWorker::class.java)
        // Token and provider travel as WorkManager input data, and WorkManager persists the
        // request so it runs even if this service is gone by then.
        val inputData = Data.Builder().putAll(mapOf(
            "token" to token,
            "provider" to provider.value
        )).build()
        workRequest.setInputData(inputData)
        val workManager = WorkManager.getInstance(this)
        val requests = listOf(workRequest.build())

        workManager.enqueue(requests)
    }
}
