package unnamed

import android.view.View

/** The permission sheet's back button: closes the sheet without asking. */
class NotificationsBackClickListener(private val fragment: NotificationPermissionFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.dismiss()
    }
}
