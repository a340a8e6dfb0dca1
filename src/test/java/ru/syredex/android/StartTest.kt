package ru.syredex.android

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.common.app.App
import ru.syredex.android.common.notification.Push
import ru.syredex.android.main.MainActivity
import ru.syredex.android.main.MainFragment
import ru.syredex.android.registration.RegistrationActivity
import ru.syredex.android.registration.RegistrationRun
import ru.syredex.android.registration.RegistrationRun.click
import ru.syredex.android.registration.RegistrationRun.screen
import ru.syredex.android.registration.inner.AddDlFragment
import ru.syredex.android.splash.SplashActivity

/** The start: App.onCreate, then the launcher activity, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    /** A first start: the backend creates the user, and the splash opens the registration. */
    @Test
    fun newUserGoesToRegistration() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = AppRun.nextStarted(splash)
        assertNotNull("the splash opened no screen", next)
        assertEquals(RegistrationActivity::class.java.name, next!!.component?.className)
    }

    /** A start that can't reach the backend: the error sheet shows the error with its support and retry buttons; retry tries again. */
    @Test
    fun failedStartShowsTheErrorSheet() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        AppRun.backend.stop()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue("no error sheet", AppRun.waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true })
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val retry = sheet.findViewById<android.widget.TextView>(R.id.button)!!
        assertTrue("the sheet's buttons are hidden", retry.text.toString() == "Повторить" && AppRun.seen(retry, "start-error")
            && AppRun.seen(sheet.findViewById(R.id.button_close)!!, "start-error") && AppRun.seen(sheet.findViewById(R.id.feedback_message)!!, "start-error"))
        retry.performClick()
        assertTrue("retry shows no new try", AppRun.waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog().let { it !== sheet && it?.isShowing == true } })
    }

    /** A later start: the main screen was open before, so the splash opens MainActivity with its tabs. */
    @Test
    fun registeredUserGoesToMain() {
        AppRun.writePreferences("ru.syredex.android_preferences", "<boolean name=\"pref_main_screen_was_open\" value=\"true\" />")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = AppRun.nextStarted(splash)
        assertNotNull("the splash opened no screen", next)
        assertEquals(MainActivity::class.java.name, next!!.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("main fragments: " + main.supportFragmentManager.fragments + " / " + main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
        assertNotNull("the main screen shows no tabs", main.supportFragmentManager.fragments.firstOrNull { it is ru.syredex.android.main.MainFragment })
    }

    /**
     * A user who registered (a driver's licence) starts the app again: the main screen's start work saved that it was
     * open, so the splash opens the main screen, whose tabs show.
     */
    @Test
    fun registeredUserStartsOnTheMainScreenAgain() {
        val registration = RegistrationRun.startRegistration()
        registration.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 1
        val dl = registration.screen<AddDlFragment>()
        dl.requireView().findViewById<EditText>(R.id.etDl)!!.setText("99АВ123456")
        dl.click(R.id.btnAccept)
        val first = RegistrationRun.next()
        assertEquals(MainActivity::class.java.name, first?.component?.className)
        val firstMain = Robolectric.buildActivity(MainActivity::class.java, first).setup()
        AppRun.waitUntil { firstMain.get().supportFragmentManager.fragments.any { it is MainFragment && it.view != null } }
        // the main screen's start work has run (it keeps the flag in the app's settings) before the user leaves
        val settings = RuntimeEnvironment.getApplication().getSharedPreferences("ru.syredex.android_preferences", 0)
        AppRun.waitUntil { settings.getBoolean("pref_main_screen_was_open", false) }
        firstMain.pause().stop().destroy()

        // the next start
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = AppRun.nextStarted(splash)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertTrue("the main screen shows no tabs", AppRun.waitUntil {
            main.supportFragmentManager.fragments.firstOrNull { it is MainFragment }?.view?.let { AppRun.seen(it, "main-again") } == true
        })
    }

    /** A link opened while the app runs: DeepLinkActivity hands it to DeepLinkHandler, and the main screen shows the screen it names. */
    @Test
    fun deepLinkOpensItsScreen() {
        val main = AppRun.startMain()
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("syredex://app/help"))
        Robolectric.buildActivity(ru.syredex.android.deeplink.DeepLinkActivity::class.java, link).setup()
        AppRun.waitUntil { main.supportFragmentManager.findFragmentByTag("unnamed.HelpFragment") != null }
        assertNotNull("the link opened no help screen", main.supportFragmentManager.findFragmentByTag("unnamed.HelpFragment"))
    }

    /** A push with a link: NotificationProcessor posts it, and tapping it opens the screen the link names. */
    @Test
    fun pushOpensItsLink() {
        AppRun.startMain()
        val processor = App.appComponent.notificationProcessorProvider.get()
        val push = Push(pushType = 1, title = "title", type = Push.PushType.SIMPLE, trackingId = "t1", action = Push.Action(link = "syredex://app/help"))
        processor.process(push, StringBuilder())
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java))
        AppRun.waitUntil { notifications.allNotifications.isNotEmpty() }
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        val opened = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        AppRun.waitUntil { opened.supportFragmentManager.findFragmentByTag("unnamed.HelpFragment") != null }
        assertNotNull("the push opened no help screen", opened.supportFragmentManager.findFragmentByTag("unnamed.HelpFragment"))
    }

    /**
     * A hidden push with the token command: NotificationProcessor queues SendTokenWorker, WorkManager runs it, and
     * it reports the device to the backend (POST token); the logs command the same through SendLogsWorker. On a device the system creates the app's providers
     * (androidx.startup's, which initializes WorkManager) in the app's own process; under Robolectric the test does.
     */
    @Test
    fun hiddenPushSendsToken() {
        AppRun.writePreferences("ru.syredex.android_preferences", "<boolean name=\"pref_main_screen_was_open\" value=\"true\" />")
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        app.contentResolver.acquireContentProviderClient("ru.syredex.android.androidx-startup")
        AppRun.startMain()
        fun tokenSends() = AppRun.backend.table("events").count { it["path"] == "token" }
        val before = tokenSends()
        val push = Push(pushType = 1, title = "t", type = Push.PushType.HIDDEN, trackingId = "t2", action = Push.Action(link = "syredex://action/token"))
        App.appComponent.notificationProcessorProvider.get().process(push, StringBuilder())
        assertTrue("the hidden push sent no token", AppRun.waitUntil { tokenSends() > before })
        // The logs command queues SendLogsWorker, which uploads the app's log file.
        App.appComponent.notificationProcessorProvider.get().process(push.copy(action = Push.Action(link = "syredex://action/sendLogs")), StringBuilder())
        assertTrue("the hidden push sent no logs", AppRun.waitUntil { AppRun.backend.table("events").any { it["path"] == "clientLogs/send" } })
    }
}
