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
        assertTrue("the contact fields show no word", AppRun.seen(email, "settings-notification") && email.hint!!.isNotBlank()
            && screen.findViewById<TextInputLayout>(R.id.tilPhone)!!.hint!!.isNotBlank())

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
        val push = screen.findViewById<android.widget.TextView>(R.id.tvNotification)!!
        assertTrue("the push entry is hidden", AppRun.seen(push, "settings-notification-push") && push.text.isNotBlank())
        push.performClick()
        val details = shadowOf(settings).nextStartedActivity
        assertEquals(SettingsPushNotificationDetailsActivity::class.java.name, details?.component?.className)
        val open = org.robolectric.Robolectric.buildActivity(SettingsPushNotificationDetailsActivity::class.java, details).setup().get()
            .findViewById<android.widget.TextView>(R.id.btnOpenSettings)!!
        assertTrue("the push details' button is hidden", open.text.isNotBlank() && AppRun.seen(open, "settings-push-details"))

        // the user transfer from the list (its row shows with service 165, which the backend serves): on, it shows this user's code
        settings.onBackPressed()
        AppRun.waitUntil { settings.supportFragmentManager.fragments.none { it is SettingsNotificationFragment } }
        val row = settings.findViewById<View>(R.id.clNotification)!!
        val transferRow = settings.findViewById<View>(R.id.clUserTransfer)!!
        assertTrue("the settings rows are hidden", listOf(row, transferRow).all { AppRun.seen(it, "settings") && AppRun.texts(it).single().isNotBlank() })
        transferRow.performClick()
        var transfer: View? = null
        // the screen shows its saved state first (the code's text is set): a switch turned on before that is turned off again
        assertTrue("no user transfer", AppRun.waitUntil {
            transfer = settings.findViewById(R.id.swTransferEnable)
            settings.findViewById<android.widget.TextView>(R.id.tvCode)?.text?.isNotEmpty() == true
        })
        assertTrue("the transfer switch is hidden", AppRun.seen(transfer!!, "settings-user-transfer") && (transfer as SwitchCompat).text.isNotBlank())
        (transfer as SwitchCompat).isChecked = true
        // the code as the registration's transfer field reads it: the id in eight places, then the backend's two characters
        val code = AppRun.backend.table("users").last()["id"].toString().padStart(8, '0') + Regex("\"hash\":\"(\\d\\d)\"").find(ProfileRun.backend("GET", "user/hash"))!!.groupValues[1]
        assertTrue("no transfer code", AppRun.waitUntil { settings.findViewById<android.widget.TextView>(R.id.tvCode)?.text?.toString() == code }
            && AppRun.seen(settings.findViewById(R.id.tvCode)!!, "settings-user-transfer-code"))
    }
    /** Auto payments from the settings list: the add button opens the registration, whose amount menu names each amount. */
    @Test
    fun autoPaymentAmountIsChosenFromItsMenu() {
        val main = AppRun.startMain()
        AppRun.offMain { ru.syredex.android.common.app.App.appComponent.featureTogglesProvider.get().setFeatures(listOf(1, 2, 3, 183)) }
        // the list opens on the user's auto payments: one for the seed's Lada
        ProfileRun.backend("POST", "profile/0/car", "vehiclePlateNumber=" + Uri.encode("А123ВС") + "&vehiclePlateRegion=77&stsNumber=7701123456")
        ProfileRun.backend("POST", "autopayment/configuration", "stsNumber=7701123456&amount=TO_500")
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/profile/settings"))).setup()
        var next: Intent? = null
        assertTrue("the link opened no settings", AppRun.waitUntil {
            next = shadowOf(main).nextStartedActivity ?: next
            next?.component?.className == SettingsActivity::class.java.name
        })
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, next).setup().get()
        AppRun.waitUntil { settings.findViewById<View>(R.id.clAutoPayments)?.isShown == true }
        settings.findViewById<View>(R.id.clAutoPayments)!!.performClick()
        var add: android.widget.TextView? = null
        assertTrue("no add button", AppRun.waitUntil { add = settings.findViewById(R.id.btnAddItem); add?.isShown == true })
        assertTrue("the add button has no word", add!!.text.isNotBlank() && AppRun.seen(add!!, "auto-payments"))
        add!!.performClick()

        var amount: TextInputLayout? = null
        assertTrue("no registration", AppRun.waitUntil {
            amount = settings.supportFragmentManager.fragments.filterIsInstance<ru.syredex.android.settings.autopayment.registration.SettingsAutoPaymentRegistrationDialog>()
                .firstOrNull()?.view?.findViewById(R.id.tilPayAmount)
            amount?.isShown == true
        })
        amount!!.editText!!.performClick()
        AppRun.waitUntil { true }
        // the amount menu (a popup window's list) names the amounts; the field then reads the one chosen
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        val list = roots.flatMap { ProfileRun.views(it as View) }.filterIsInstance<android.widget.ListView>().last()
        val words = listOf(R.string.settings_auto_payment_amount_500, R.string.settings_auto_payment_amount_1000, R.string.settings_auto_payment_amount_1500).map(settings::getString)
        assertEquals(words, (0 until list.adapter.count).map { (list.adapter.getItem(it) as android.view.MenuItem).title.toString() })
        list.performItemClick(list.adapter.getView(2, null, list), 2, list.adapter.getItemId(2))
        assertEquals(words[2], amount!!.editText!!.text.toString())
        assertTrue("the registration is hidden", AppRun.seen(amount!!, "auto-payment-registration"))
    }
}
