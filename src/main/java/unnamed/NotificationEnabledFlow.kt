/*
 * Maps each value of the delegate flow to whether the app can show notifications right now. The
 * incoming value is ignored and the check is redone on every emission. It yields true only when
 * notifications are enabled for the app and the channel "channel_id" is not set to
 * IMPORTANCE_NONE.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.core.app.NotificationManagerCompat

class NotificationEnabledFlow(
    private val delegate: Flow2<Boolean>,
    private val context: ContextHolder
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        delegate.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                val appContext = context.context
                val systemManager = NotificationManagerCompat.from(appContext)
                val areNotificationsEnabled = systemManager.areNotificationsEnabled()

                val notificationManager =
                    appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notificationChannel =
                    notificationManager.getNotificationChannel("channel_id")

                // A missing channel gives null importance and so does not count as blocked.
                val isImportanceToBlock = notificationChannel?.importance == NotificationManager.IMPORTANCE_NONE

                collector.emit(areNotificationsEnabled && !isImportanceToBlock)
            }
        })
    }
}
