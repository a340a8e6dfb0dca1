/*
 * Opens the settings screen with a settings list as the root fragment, and also serves
 * notification and link intents. On first creation it records and dismisses the notification that
 * launched it, then may stack the notification settings or start the push details screen, as the
 * intent's args ask. The root fragment is itself on the back stack, so backing out of it leaves no
 * fragments, which is when the activity finishes.
 */
package ru.syredex.android.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.notification.NotificationModel
import androidx.core.os.BundleCompat
import ru.syredex.android.settings.notification.SettingsNotificationFragment
import ru.syredex.android.settings.notification.details.SettingsPushNotificationDetailsActivity
import unnamed.AppUtils
import unnamed.SettingsArgs

class SettingsActivity : AppCompatActivity(R.layout.layout_fragment_container) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the window and fragment setup, so the opened notification is tracked and
        // dismissed on first creation, not again after recreation.
        if (savedInstanceState == null) handleNotificationIntent()

        AppUtils.setupWindow(this)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.flContainer, SettingsFragment())
                // Without this, onBackPressed would never see an empty fragment list and the
                // activity would not finish from the root.
                addToBackStack(null)
                commit()
            }
            // Committed after the transaction above, so the notification settings replace the list
            // while the list stays one back press away.
            openFromArgs()
        }
    }

    /**
     * A link's args (SettingsArgs under "args_key", profile/settings/notification/push_details): the
     * notification settings go on top of the list, the push details open over them.
     */
    private fun openFromArgs() {
        // The class loader must be set before SettingsArgs can be rebuilt from the extras.
        val extras = intent.extras?.apply { classLoader = SettingsArgs::class.java.classLoader } ?: return
        val args = BundleCompat.getParcelable(extras, "args_key", SettingsArgs::class.java) ?: return
        if (args.openNotifications) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContainer, SettingsNotificationFragment())
                .addToBackStack(null)
                .commit()
        }
        if (args.pushDetails) startActivity(SettingsPushNotificationDetailsActivity.createIntent(this))
    }

    private fun handleNotificationIntent() {
        val notificationId = intent.extras?.getInt(
            "EXTRA_NOTIFICATION_ID",
            -1
        ) ?: -1
        val notificationTrackingId = intent.extras?.getString(
            "EXTRA_NOTIFICATION_TRACKING_ID",
            ""
        ) ?: ""
        // -1 is the default for a missing extra, so an id of -1 is treated as absent.
        if (notificationId != -1) {
            App.appComponent.createNotificationHelper().trackEvent(
                notificationId,
                notificationTrackingId,
                NotificationModel.TrackEventType.OPEN
            )
            androidx.core.app.NotificationManagerCompat.from(this).cancel(notificationId)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (supportFragmentManager.fragments.isEmpty()) {
            finish()
        }
    }

    companion object {
        /**
         * Uses the same keys handleNotificationIntent reads; changing one side alone makes the
         * activity ignore the notification.
         */
        fun createIntent(context: Context, id: Int, trackingId: String): Intent {
            return Intent(context, SettingsActivity::class.java).apply {
                putExtra("EXTRA_NOTIFICATION_ID", id)
                putExtra("EXTRA_NOTIFICATION_TRACKING_ID", trackingId)
            }
        }
    }
}
