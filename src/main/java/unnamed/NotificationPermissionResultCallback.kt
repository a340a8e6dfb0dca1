package unnamed

import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf

/**
 * The answer to the notification permission prompt: the settings screen hears of it either way
 * (under "update_notifications_permission_request_key"), and a grant closes the dialog.
 */
class NotificationPermissionResultCallback(
    private val fragment: NotificationPermissionFragment
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        fragment.activity?.supportFragmentManager?.setFragmentResult(
            "update_notifications_permission_request_key",
            bundleOf("update_notifications_permission_extra_key" to result)
        )
        if (result) {
            fragment.dismiss()
        }
    }
}
