/*
 * Runs the app under Robolectric against a backend started in the same JVM, seeds the app's shared
 * preferences with that backend's address, and optionally seeds the registered-user flag. It then
 * drives the splash until it starts another activity, opens that activity from the same intent,
 * prints the fragment tree two levels deep and saves a screenshot. All steps run on the test
 * thread. Each wait pumps the main looper and sleeps briefly, so work on other threads can finish
 * between polls. The backend is stopped in the finally block, so a timeout or exception still
 * shuts it down.
 */
package ru.syredex.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.splash.SplashActivity
import ru.syredex.backend.BackendServer
import java.io.File
import java.nio.file.Files

/**
 * The start command (README): the app under Robolectric against the backend replacement. Starts
 * the launcher activity, runs the main looper until the splash opens its screen, starts that
 * screen, prints the activity and its fragments and writes a screenshot. `-Dstart.registered=true`
 * starts as a user whose main screen was open before.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = BackendServer.start(0)
        try {
            // These files go into Robolectric's data directory before
            // RuntimeEnvironment.getApplication() is first called, so they are already there when
            // the lazily loaded app first reads its preferences.
            val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("ru.syredex.android-dataDir").resolve("shared_prefs")
            Files.createDirectories(prefs)
            // The JSON sits inside an XML string element, so its quotes are escaped:
            // {"server_host":"X"} is written as {&quot;server_host&quot;:&quot;X&quot;}.
            val settings = "{\"server_host\":\"${backend.baseUrl()}\"}".replace("\"", "&quot;")
            Files.writeString(prefs.resolve("test_settings.xml"), "<map><string name=\"test_settings\">$settings</string></map>")
            // Only the exact value "true" writes the flag; an absent or different property leaves
            // a first-start user.
            if (System.getProperty("start.registered") == "true") {
                Files.writeString(prefs.resolve("ru.syredex.android_preferences.xml"),
                    "<map><boolean name=\"pref_main_screen_was_open\" value=\"true\" /></map>")
            }
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            var activity: FragmentActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            var next: Intent? = null
            // The splash gets 20 seconds to start its next screen, checked about every 50 ms.
            val deadline = System.currentTimeMillis() + 20_000
            while (next == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                // The shadow removes the intent from its queue as it returns it.
                next = shadowOf(activity).nextStartedActivity
                Thread.sleep(50)
            }
            // If the splash started nothing before the deadline, the splash itself is printed and
            // captured.
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val screen = Class.forName(next.component!!.className) as Class<FragmentActivity>
                activity = Robolectric.buildActivity(screen, next).setup().get()
                // About one second of looper pumping lets the new screen's fragments and
                // asynchronous loads settle before the dump.
                repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            }
            println("activity: " + activity.javaClass.name)
            fun printFragments(fragments: List<Fragment>, indent: String) = fragments.forEach {
                println(indent + it.javaClass.name + if (it.isVisible) "" else " (hidden)")
            }
            printFragments(activity.supportFragmentManager.fragments, "  ")
            // Only the children of top-level fragments are printed; deeper levels are not.
            activity.supportFragmentManager.fragments.forEach { printFragments(it.childFragmentManager.fragments, "    ") }
            val root = activity.window.decorView
            // A decor view that was never laid out has width or height 0, and createBitmap rejects
            // 0, so each side is at least 1 pixel.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is resolved against the working directory of the test run.
            val file = File("target/start-screen.png").absoluteFile
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: $file")
        } finally {
            backend.stop()
        }
    }
}
