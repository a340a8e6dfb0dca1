package ru.syredex.android

import android.content.Intent
import android.os.Looper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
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
import ru.syredex.android.registration.RegistrationActivity
import ru.syredex.android.splash.SplashActivity
import ru.syredex.backend.BackendServer

/** The start: App.onCreate, then the launcher activity, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    companion object {
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start(0)
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * TestHelper's test settings name the backend replacement's host. They are read when App.onCreate
     * builds the graph, so they are in the app's settings file before the app starts, as after
     * TestHelper.importTestData's restart.
     */
    @Before
    fun pointAtBackend() {
        val settings = "{\"server_host\":\"${backend.baseUrl()}\"}".replace("\"", "&quot;")
        writePreferences("test_settings", "<string name=\"test_settings\">$settings</string>")
    }

    /** Writes one of the app's settings files (Android's shared preferences XML) before the app starts. */
    private fun writePreferences(name: String, entries: String) {
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("ru.syredex.android-dataDir").resolve("shared_prefs")
        java.nio.file.Files.createDirectories(prefs)
        java.nio.file.Files.writeString(prefs.resolve("$name.xml"),
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n$entries\n</map>\n")
    }

    /** Runs the main looper until the activity starts another one (its background work answers meanwhile). */
    private fun nextStarted(activity: android.app.Activity): Intent? {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).peekNextStartedActivity()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** A first start: the backend creates the user, and the splash opens the registration. */
    @Test
    fun newUserGoesToRegistration() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextStarted(splash)
        assertNotNull("the splash opened no screen", next)
        assertEquals(RegistrationActivity::class.java.name, next!!.component?.className)
    }

    /** A later start: the main screen was open before, so the splash opens MainActivity with its tabs. */
    @Test
    fun registeredUserGoesToMain() {
        writePreferences("ru.syredex.android_preferences", "<boolean name=\"pref_main_screen_was_open\" value=\"true\" />")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextStarted(splash)
        assertNotNull("the splash opened no screen", next)
        assertEquals(MainActivity::class.java.name, next!!.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("main fragments: " + main.supportFragmentManager.fragments + " / " + main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
        assertNotNull("the main screen shows no tabs", main.supportFragmentManager.fragments.firstOrNull { it is ru.syredex.android.main.MainFragment })
    }

    /** Opens the main screen as a later start does (the splash's choice), for the link test. */
    private fun startMain(): MainActivity {
        writePreferences("ru.syredex.android_preferences", "<boolean name=\"pref_main_screen_was_open\" value=\"true\" />")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextStarted(splash)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** A link opened while the app runs: DeepLinkActivity hands it to DeepLinkHandler, and the main screen shows the screen it names. */
    @Test
    fun deepLinkOpensItsScreen() {
        val main = startMain()
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("syredex://app/help"))
        Robolectric.buildActivity(ru.syredex.android.deeplink.DeepLinkActivity::class.java, link).setup()
        val deadline = System.currentTimeMillis() + 20_000
        while (main.supportFragmentManager.findFragmentByTag("unnamed.HelpFragment") == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertNotNull("the link opened no help screen", main.supportFragmentManager.findFragmentByTag("unnamed.HelpFragment"))
    }

    /** A push with a link: NotificationProcessor posts it, and tapping it opens the screen the link names. */
    @Test
    fun pushOpensItsLink() {
        startMain()
        val processor = App.appComponent.notificationProcessorProvider.get()
        val push = Push(pushType = 1, title = "title", type = Push.PushType.SIMPLE, trackingId = "t1", action = Push.Action(link = "syredex://app/help"))
        processor.process(push, StringBuilder())
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java))
        val deadline = System.currentTimeMillis() + 20_000
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        val opened = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        while (opened.supportFragmentManager.findFragmentByTag("unnamed.HelpFragment") == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertNotNull("the push opened no help screen", opened.supportFragmentManager.findFragmentByTag("unnamed.HelpFragment"))
    }
}
