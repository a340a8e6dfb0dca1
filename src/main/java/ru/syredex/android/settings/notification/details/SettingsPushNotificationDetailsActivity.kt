/*
 * Shows a screen whose only action sends the user to the system's notification settings for this
 * app. onCreate sets up the window, then wires the toolbar's back arrow to close the screen and
 * the button to build and start a settings intent. That intent's extras depend on the platform
 * version. Other screens open this one through createIntent.
 */
package ru.syredex.android.settings.notification.details

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import moxy.MvpAppCompatActivity
import ru.syredex.android.R
import unnamed.AppUtils

internal class SettingsPushNotificationDetailsActivity : MvpAppCompatActivity(
    R.layout.activity_settings_notification
) {

    // override

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setupWindow(this)
        initToolbar()
    }

    // private

    private fun initToolbar() {
        // requireViewById throws when the id is missing, so the layout must contain both
        // app_toolbar and btnOpenSettings.
        val toolbar = ActivityCompat.requireViewById<Toolbar>(this, R.id.app_toolbar)
        toolbar.setTitle(R.string.settings_notification_title)
        toolbar.setNavigationOnClickListener(::onBackClick)

        ActivityCompat.requireViewById<View>(this, R.id.btnOpenSettings)
                .setOnClickListener(::onOpenSettingsClick)
    }

    private fun openNotificationSettings() {
        val intent = Intent()

        // All three branches use the same action and differ only in extras: API 26 and up pass the
        // package under EXTRA_APP_PACKAGE, API 25 passes it under "app_package", and older
        // versions add "app_uid" from applicationInfo as well.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", packageName)
            }
            else -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            }
        }

        startActivity(intent)
    }

    // listeners

    private fun onBackClick(ignore: View) {
        onBackPressed()
    }

    private fun onOpenSettingsClick(ignore: View) {
        openNotificationSettings()
    }

    // companion

    internal companion object {

        internal fun createIntent(context: Context) = Intent(context, SettingsPushNotificationDetailsActivity::class.java)
    }
}
