package ru.syredex.android.registration

import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowSystemClock
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.main.MainActivity
import ru.syredex.android.registration.RegistrationRun.click
import ru.syredex.android.registration.RegistrationRun.screen
import ru.syredex.android.registration.RegistrationRun.type
import ru.syredex.android.registration.RegistrationRun.view
import ru.syredex.android.registration.inner.UserTransferFragment
import ru.syredex.android.registration.inner.UserTransferProcessFragment
import java.time.Duration

/** Moving a user from another device at registration: the transfer tab's code, then the transfer process screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UserTransferTest {

    /** A form request to the backend replacement as another device sends it; the answer's text. */
    private fun post(path: String, form: String, userId: Long? = null): String {
        val c = java.net.URL(AppRun.backend.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        userId?.let { c.setRequestProperty("userId", it.toString()) }
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.readBytes().decodeToString()
    }

    /** The transfer code the user's settings show on the old device: the id in eight places, then the backend's two characters. */
    private fun shownCode(userId: Long): String {
        val c = java.net.URL(AppRun.backend.baseUrl() + "user/hash").openConnection().apply { setRequestProperty("userId", "$userId") }
        return userId.toString().padStart(8, '0') + Regex("\"hash\":\"(\\d\\d)\"").find(c.getInputStream().readBytes().decodeToString())!!.groupValues[1]
    }

    /** A start on an install that holds another user's backup: the splash offers its transfer. */
    private fun startWithBackup(): ru.syredex.android.splash.SplashActivity {
        AppRun.pointAtBackend()
        AppRun.writePreferences("transfer_preferences", "<int name=\"uidFromOldApp\" value=\"999999\" /><string name=\"appVersion\">2.1.0</string>")
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        app.contentResolver.acquireContentProviderClient("ru.syredex.android.androidx-startup") // WorkManager, as StartTest starts it
        return org.robolectric.Robolectric.buildActivity(ru.syredex.android.splash.SplashActivity::class.java).setup().get()
            .also { ShadowSystemClock.advanceBy(Duration.ofSeconds(31)) }
    }

    /** The code the old user's settings show (its id, then two characters): the new device's main screen counts the old user's car's fines. */
    @Test
    fun transferByCode() {
        AppRun.pointAtBackend()
        val oldUser = Regex("\"userId\":(\\d+)").find(post("newuser", "adid=old-device"))!!.groupValues[1].toLong()
        post("profile/0/car", "vehiclePlateNumber=%D0%90123%D0%92%D0%A1&vehiclePlateRegion=77&stsNumber=7701123456", oldUser)

        val registration = RegistrationRun.startRegistration()
        // A transfer may start once in 30 s of the device's uptime.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31))
        registration.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 2
        val code = registration.screen<UserTransferFragment>()
        assertTrue("the transfer help is hidden", AppRun.seen(code.view<android.view.View>(R.id.ivUserTransferHelp), "registration-transfer-help"))
        // the code is typed on the screen's keyboard
        val keyboard = code.view<CustomKeyboardView>(R.id.keyboard)
        keyboard.type(shownCode(oldUser))
        assertEquals(shownCode(oldUser), code.view<EditText>(R.id.etTransferCode).text.toString())
        assertTrue(AppRun.seen(keyboard, "registration-transfer-typed"))
        code.click(R.id.btnAccept)

        registration.screen<UserTransferProcessFragment>()
        val next = RegistrationRun.next()
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val main = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // the fines tab's badge counts the old user's car's two fines
        assertTrue("the old user's fines are not counted", AppRun.waitUntil {
            ru.syredex.android.profile.ProfileRun.views(main.window.decorView).any { it is TextView && it.text.toString() == "2" && AppRun.seen(it, "registration-transfer-main") } })
    }

    /** A transfer tried before a reboot at a long uptime: the uptime restarts small, and the code is sent again. */
    @Test
    fun afterReboot() {
        AppRun.pointAtBackend()
        AppRun.writePreferences("ru.syredex.android_preferences", "<long name=\"sp_key_user_transfer_last_start_time\" value=\"864000000\" />")
        val oldUser = Regex("\"userId\":(\\d+)").find(post("newuser", "adid=old-device"))!!.groupValues[1].toLong()
        val registration = RegistrationRun.startRegistration()
        registration.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 2
        val code = registration.screen<UserTransferFragment>()
        code.view<EditText>(R.id.etTransferCode).setText(shownCode(oldUser))
        code.click(R.id.btnAccept)
        assertEquals(MainActivity::class.java.name, RegistrationRun.next()?.component?.className)
    }

    /** A backup of another user on this install: the start offers its transfer; Done runs the transfer process, Decline goes on with the start. */
    @Test
    fun fromBackup() {
        val splash = startWithBackup()
        splash.screen<unnamed.TransferUserFromBackupFragment>().click(R.id.res_7f0a00fc)
        splash.screen<unnamed.UserTransferProcessFragment>()
        splash.screen<unnamed.TransferUserFromBackupFragment>().click(R.id.res_7f0a00f0)
        assertEquals(RegistrationActivity::class.java.name, RegistrationRun.next()?.component?.className)
    }

    /** The backup's transfer with the backend out of reach: the process screen says it failed, not that it is done. */
    @Test
    fun fromBackupUnreachable() {
        val splash = startWithBackup()
        val offer = splash.screen<unnamed.TransferUserFromBackupFragment>()
        AppRun.backend.stop()
        offer.click(R.id.res_7f0a00fc)
        val process = splash.screen<unnamed.UserTransferProcessFragment>()
        assertTrue(AppRun.waitUntil { process.view<TextView>(R.id.res_7f0a05f0).text.toString() == splash.getString(R.string.default_error) })
    }

    /**
     * The old user's id with two wrong characters: the process screen shows the backend's refusal and the registration stays;
     * pressed again within 30 s, the transfer waits and the screen says so.
     */
    @Test
    fun wrongCodeIsRefused() {
        AppRun.pointAtBackend()
        val oldUser = Regex("\"userId\":(\\d+)").find(post("newuser", "adid=old-device"))!!.groupValues[1].toLong()
        val registration = RegistrationRun.startRegistration()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31))
        registration.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 2
        val code = registration.screen<UserTransferFragment>()
        code.view<EditText>(R.id.etTransferCode).setText(shownCode(oldUser).dropLast(2) + "%02d".format((shownCode(oldUser).takeLast(2).toInt() + 1) % 100))
        code.click(R.id.btnAccept)

        val process = registration.screen<UserTransferProcessFragment>()
        assertTrue(AppRun.waitUntil { process.view<TextView>(R.id.tvStatusDescription).text.toString() == "Неверный код переноса" })
        assertTrue("the error's icon or button is hidden", AppRun.seen(process.view<android.view.View>(R.id.ivError), "registration-transfer-error") && AppRun.seen(process.view<TextView>(R.id.btnAction), "registration-transfer-error") && process.view<TextView>(R.id.btnAction).text.isNotBlank())
        assertEquals(null, org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        process.click(R.id.btnAction)
        registration.screen<UserTransferFragment>().click(R.id.btnAccept)
        val again = registration.screen<UserTransferProcessFragment>()
        assertTrue(AppRun.waitUntil { again.view<TextView>(R.id.tvStatusDescription).text.toString() == "Перенос можно запускать не чаще раза в 30 секунд" }
            && AppRun.seen(again.view(R.id.tvStatusDescription), "registration-transfer-wait"))
    }
}
