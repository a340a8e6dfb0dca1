package unnamed

import android.view.View

/** The permission sheet's next button: asks for the notification permission. */
class NotificationsNextClickListener(private val fragment: NotificationPermissionFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.checkNotificationPermission()
    }
}
