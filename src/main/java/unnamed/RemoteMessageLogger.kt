/*
 * Stores a received push message as a log row, with the time in whole epoch seconds and the text
 * built from the message bundle's extras via toString.
 */
package unnamed

import android.content.Intent
import ru.syredex.android.common.notification.services.NotificationListenerService

class RemoteMessageLogger(
    private val message: PushMessage,
    private val service: NotificationListenerService,
) {

    suspend fun writeLog() {
        val now = System.currentTimeMillis() / 1000L
        val text = Intent().putExtras(message.bundle).extras.toString()

        service.logDatabase.taskDispatcher().acquireAll(LogEntity(timeAdded = now, text = "RemoteMessage received!  |||   $text"))
    }
}
