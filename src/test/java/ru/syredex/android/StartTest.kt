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
}
