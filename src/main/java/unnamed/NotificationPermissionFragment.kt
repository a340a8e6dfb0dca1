/*
 * A bottom sheet with a toolbar and next and back buttons, each handled by its own listener class.
 * On view creation it can run a notification permission check once, when an argument flag asks for
 * it. The check either reports a grant straight to NotificationPermissionResultCallback or starts
 * the system permission request, whose answer reaches a callback of the same type.
 */
package unnamed

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NotificationPermissionFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(2131558493, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(2131361925)
        toolbar.setTitle(2131953612)
        toolbar.setNavigationOnClickListener { dismiss() }

        view.findViewById<View>(2131362021).setOnClickListener(NotificationsNextClickListener(this))

        view.findViewById<View>(2131362044).setOnClickListener(NotificationsBackClickListener(this))

        // The flag is cleared after the check. The arguments bundle stays with the fragment, so a
        // recreated view does not ask again.
        if (arguments?.getBoolean("argument_is_ask_for_notifications_permission") == true) {
            checkNotificationPermission()
            arguments?.putBoolean("argument_is_ask_for_notifications_permission", false)
        }
    }

    fun checkNotificationPermission() {
        // The POST_NOTIFICATIONS runtime permission exists only from API 33 (TIRAMISU). On older
        // versions the result is reported as granted without asking.
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val context = requireContext()
            val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = notificationManager.getNotificationChannel("channel_id")
            // A missing channel counts as enabled; only an explicitly blocked one does not
            val channelEnabled = !(notificationChannel != null &&
                notificationChannel.importance == NotificationManager.IMPORTANCE_NONE)

            // Both conditions must hold. For example, if app notifications are on but "channel_id"
            // is set to IMPORTANCE_NONE, the permission request is launched.
            if (areNotificationsEnabled && channelEnabled) {
                NotificationPermissionResultCallback(this).onActivityResult(true)
            } else {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            NotificationPermissionResultCallback(this).onActivityResult(true)
        }
    }

    /**
     * This launcher is registered in a property initializer, so it is set up when the fragment is
     * constructed. registerForActivityResult must be called before the fragment is created, so
     * this cannot be moved into a click or view callback.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        NotificationPermissionResultCallback(this)
    )
}
