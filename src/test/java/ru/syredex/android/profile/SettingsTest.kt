package ru.syredex.android.profile

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.settings.SettingsActivity
import ru.syredex.android.settings.notification.SettingsNotificationFragment
import ru.syredex.android.settings.notification.details.SettingsPushNotificationDetailsActivity

/**
 * The settings: the notification settings link opens them over the list; the email and phone entered there are
 * saved at the backend (a wrong one is refused on the spot), the push entry opens the push details, and the user
 * transfer shows this user's code while it is on.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsTest {
    @Before
    fun before() = AppRun.pointAtBackend()

    /** Types text into the open dialog's field and presses its save button. */
    private fun enter(text: String): AlertDialog {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextInputLayout>(R.id.tilDialogInput)!!.editText!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return dialog
    }

    @Test
    fun notificationContactsPushDetailsAndTransfer() {
        val main = AppRun.startMain()
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/profile/settings/notification"))).setup()
        var next: Intent? = null
        assertTrue("the link opened no settings", AppRun.waitUntil {
            next = shadowOf(main).nextStartedActivity ?: next
            next?.component?.className == SettingsActivity::class.java.name
        })
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, next).setup().get()
        var notifications: SettingsNotificationFragment? = null
        assertTrue("no notification settings", AppRun.waitUntil {
            notifications = settings.supportFragmentManager.fragments.filterIsInstance<SettingsNotificationFragment>().firstOrNull { it.view != null }
            notifications != null
        })
        val screen = notifications!!.requireView()
        // the settings' load ends first (its loading dialog covers the screen): a later load would show the old email
        AppRun.waitUntil { settings.supportFragmentManager.fragments.none { it is ru.syredex.android.loading.LoadingDialog } }
        val email = screen.findViewById<TextInputLayout>(R.id.tilEmail)!!

        // a wrong email stays in the dialog with an error; a right one is saved and shown
        email.editText!!.performClick()
        val dialog = enter("not an email")
        assertTrue(dialog.isShowing)
        assertEquals(settings.getString(R.string.error_invalid_email), dialog.findViewById<TextInputLayout>(R.id.tilDialogInput)!!.error?.toString())
        enter("me@mail.test")
        assertTrue("the email was not saved", AppRun.waitUntil { AppRun.backend.table("users").last()["email"] == "me@mail.test" })
        assertTrue(AppRun.waitUntil { email.editText!!.text.toString() == "me@mail.test" })

        screen.findViewById<TextInputLayout>(R.id.tilPhone)!!.editText!!.performClick()
        enter("9123456789")
        assertTrue("the phone was not saved", AppRun.waitUntil { AppRun.backend.table("users").last()["msisdn"] == "79123456789" })

        // with an email saved the push entry shows; it opens the push details
        assertTrue(AppRun.waitUntil { screen.findViewById<View>(R.id.llNotification)!!.visibility == View.VISIBLE })
        screen.findViewById<View>(R.id.tvNotification)!!.performClick()
        assertEquals(SettingsPushNotificationDetailsActivity::class.java.name, shadowOf(settings).nextStartedActivity?.component?.className)

        // the user transfer from the list: on, it shows this user's code
        settings.onBackPressed()
        AppRun.waitUntil { settings.supportFragmentManager.fragments.none { it is SettingsNotificationFragment } }
        settings.findViewById<View>(R.id.clUserTransfer)!!.performClick()
        var transfer: View? = null
        assertTrue("no user transfer", AppRun.waitUntil { transfer = settings.findViewById(R.id.swTransferEnable); transfer != null })
        (transfer as SwitchCompat).isChecked = true
        val userId = AppRun.backend.table("users").last()["id"].toString()
        assertTrue("no transfer code", AppRun.waitUntil { settings.findViewById<android.widget.TextView>(R.id.tvCode)?.text?.toString() == userId })
    }
}
