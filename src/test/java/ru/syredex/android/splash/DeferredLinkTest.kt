package ru.syredex.android.splash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.main.MainFragment
import unnamed.NavigationHolder

/** The deferred link of a first launch (the one the install left in the settings) is opened by the splash, once. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeferredLinkTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    @Test
    fun theSplashOpensTheDeferredLinkOnce() {
        val link = "syredex://app/taxlist"
        AppRun.writePreferences("ru.syredex.android_preferences",
            "<boolean name=\"pref_main_screen_was_open\" value=\"true\" />\n<string name=\"first_launch_deeplink\">$link</string>")
        // a fresh process has no screen taking navigation commands (a screen of an earlier test in this JVM stays attached)
        NavigationHolder::class.java.getDeclaredField("navigator").apply { isAccessible = true }.set(NavigationHolder, null)
        // the launcher's activity, as the user starts the app
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        // the splash goes on to the main screen, where the link is opened
        val main = AppRun.nextStarted(splash)!!
        Robolectric.buildActivity(Class.forName(main.component!!.className) as Class<Activity>, main).setup()
        val app = shadowOf(context)
        val started = ArrayList<Intent>()
        assertTrue("the deferred link was not opened", AppRun.waitUntil {
            generateSequence { app.nextStartedActivity }.forEach { started.add(it) }
            started.any { it.action == Intent.ACTION_VIEW && it.data == Uri.parse(link) }
        })

        // the next start: the first launch is over, so the main screen opens without the link
        started.clear()
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        AppRun.waitUntil { generateSequence { app.nextStartedActivity }.forEach { started.add(it) }; started.any { it.component != null } }
        val nextMain = started.first { it.component != null }
        val shown = Robolectric.buildActivity(Class.forName(nextMain.component!!.className) as Class<Activity>, nextMain).setup().get() as FragmentActivity
        assertTrue("the main screen shows no tabs", AppRun.waitUntil {
            shown.supportFragmentManager.fragments.firstOrNull { it is MainFragment }?.view?.let { AppRun.seen(it, "main-after-link") } == true
        })
        generateSequence { app.nextStartedActivity }.forEach { started.add(it) }
        assertFalse("the deferred link was opened again", started.any { it.action == Intent.ACTION_VIEW && it.data == Uri.parse(link) })
    }
}
