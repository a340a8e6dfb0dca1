package ru.syredex.android.common.notification.services

import android.text.TextUtils
import com.google.firebase.messaging.FirebaseMessagingService
import kotlinx.coroutines.launch
import ru.syredex.android.common.app.App
import ru.syredex.android.common.database.LogDatabase
import ru.syredex.android.common.notification.NotificationProcessor
import ru.syredex.android.common.notification.Push
import ru.syredex.android.common.notification.PushModels
import ru.syredex.android.common.notification.SendTokenWorker
import unnamed.ei6
import unnamed.gk7
import unnamed.i80
import unnamed.ij7
import unnamed.`in`
import unnamed.n1d
import unnamed.p01
import com.squareup.moshi.internal.Util as pjc
import unnamed.q2d
import com.squareup.moshi.Moshi as s27
import unnamed.vj9
import unnamed.wh2
import com.squareup.moshi.Types as y9c

class NotificationListenerService : FirebaseMessagingService() {
    /**
     * All four fields are read from App.appComponent when the service is constructed, so it must
     * be set before Firebase creates this service.
     */
    val moshi: s27 = (App.appComponent as wh2).t()
    val pushHandler: NotificationProcessor = (App.appComponent as wh2).e0.get()
    val logDatabase: LogDatabase = (App.appComponent as wh2).q.get()
    val appScope: i80 = (App.appComponent as wh2).g()

    override fun onMessageReceived(message: vj9) {
        super.onMessageReceived(message)

        // Logging runs on another scope; handling below never waits for it.
        appScope.b.launch {
            logDatabase.log(
                source = "Notification",
                tag = "Notification_Received",
                text = "message = $message"
            )
        }

        // Messages with an empty data map are only logged.
        if(message.A().isNotEmpty()) {
            val payload = message.A()
            // A missing pushType gives -1. A non-numeric value makes parseInt throw, which ends
            // handling of this message.
            val pushType = payload["pushType"]?.run { Integer.parseInt(this) } ?: -1
            val title = payload["title"]
            val subtitle = payload["subtitle"]
            val type = payload["type"].orEmpty()
            val trackingId = payload["trackingId"].orEmpty()

            // Only brace-wrapped text goes on to JSON parsing. For example, "{...}" is kept, while
            // "abc" or "" becomes null. The same shape check applies to actions, ids and items,
            // with brackets for lists.
            val action = payload["action"].takeIf { !it.isNullOrBlank() }?.run {
                if(startsWith("{") && endsWith("}")) this
                else null
            }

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
                    // An unknown or missing type maps to FAIL. For example, "" gives FAIL.
                    Push.PushType.entries.firstOrNull { it.value == this } ?: Push.PushType.FAIL
                },
                trackingId = trackingId,
                action = action?.run {
                    moshi.a<Push.Action>(Push.Action::class.java, pjc.a)
                        .b(this)
                },
                actions = actions?.run {
                    // A JSON null parses to an empty list instead of null.
                    moshi.a<List<Push.Action>>(y9c.d(List::class.java, Push.Action::class.java), pjc.a)
                        .b(this) ?: emptyList()
                },
                ids = ids?.run {
                    moshi.a<Push.Ids>(Push.Ids::class.java, pjc.a)
                        .b(this)
                },
                items = items?.run {
                    moshi.a<List<String>>(y9c.d(List::class.java, String::class.java), pjc.a)
                        .b(this) ?: emptyList()
                },
                photoUrl = payload["photoUrl"],
                badge = payload["badge"]?.toIntOrNull()
            )

            val processor = pushHandler
            val processorContext = processor.context
            val logBuilder = StringBuilder()
                .append(processorContext.getString(2131952807))
                .append("  |||   ")
                .append(data.toString())
                .append("  |||   ")

            val pushIds = data.ids
            val idsWithEntities = pushIds?.copy(
                entityIds = data.action?.let { processor.payloadMapper(it.payload) }
            )
            val pushCopy = data.copy(ids = idsWithEntities)
            data.toString()
            pushCopy.toString()

            // Pushes without a trackingId are logged but neither tracked nor handled.
            if(trackingId.isNotBlank()) {
                // A FAIL push re-sends the token through SendTokenWorker and counts a retry,
                // instead of being shown. It returns before the RECEIVE event is recorded.
                if(data.type == Push.PushType.FAIL) {
                    // Re-send the push token through SendTokenWorker
                    val workRequest = ij7.a(SendTokenWorker::class.java)
                    val workManager = q2d.a(processorContext)
                    val requests = listOf(workRequest.a())

                    if(requests.isNotEmpty()) {
                        val continuation = n1d(workManager, requests)
                        // If the continuation is already enqueued, only its work ids are logged.
                        if(!continuation.f) {
                            val impl = continuation.a
                            gk7.a(
                                impl.b.m,
                                "EnqueueRunnable_" + continuation.b.name,
                                impl.d.b(),
                                `in`(1, continuation)
                            )
                        } else {
                            ei6.d().g(n1d.g, "Already enqueued work ids (" + TextUtils.join(", ", continuation.d) + ")")
                        }

                        processor.pushTracker.incrementRetryCount(0, trackingId, PushModels.TrackEventType.FAIL)

                        return
                    }

                    p01.a("enqueue needs at least one WorkRequest.")
                    return
                }

                // RECEIVE is recorded on this thread. Handling is then started on the processor's
                // scope, so this method returns before the push is shown.
                processor.trackEvent(data, PushModels.TrackEventType.RECEIVE)

                processor.scopeHolder.scope.launch {
                    processor.handle(data, logBuilder)
                }
            }
        }
    }

    /**
     * The token and provider value are handed to SendTokenWorker as input under the keys "token"
     * and "provider".
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        val provider = PushModels.PushProvider.FIREBASE

        val workRequest = ij7.a(SendTokenWorker::class.java)
        val inputData = androidx.work.c(mapOf(
            "token" to token,
            "provider" to provider.value
        ))
        androidx.work.c.b.c(inputData)
        workRequest.b.e = inputData
        val workManager = q2d.a(this)
        val requests = listOf(workRequest.a())

        if(requests.isNotEmpty()) {
            val continuation = n1d(workManager, requests)
            if(!continuation.f) {
                val impl = continuation.a
                gk7.a(
                    impl.b.m,
                    "EnqueueRunnable_" + continuation.b.name,
                    impl.d.b(),
                    `in`(1, continuation)
                )
                return
            }

            ei6.d().g(n1d.g, "Already enqueued work ids (" + TextUtils.join(", ", continuation.d) + ")")
            return
        }

        p01.a("enqueue needs at least one WorkRequest.")
    }
}
