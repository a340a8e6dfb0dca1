package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The splash's notification permission step (the graph builds it on the app context): the prompt
 * is asked for once; the flag it leaves is the one the token registration reports.
 */
class AppNotificationSetup(
    private val notificationHelper: NotificationHelper,
    private val context: Context,
) {
    private val preferences = Preferences(context)

    /** True when notifications are already allowed or the prompt was shown before. */
    fun check(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled() ||
            preferences.getBoolean(KEY_REQUESTED_BEFORE, false)

    /** Notes that the prompt was shown (the view shows it). */
    fun request() {
        preferences.writeBoolean(KEY_REQUESTED_BEFORE, true)
    }

    private companion object {
        const val KEY_REQUESTED_BEFORE = "sp_key_reg_is_notification_permission_requested_before"
    }
}
