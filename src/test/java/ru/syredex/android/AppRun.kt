package ru.syredex.android

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.syredex.android.main.MainActivity
import ru.syredex.android.splash.SplashActivity
import ru.syredex.backend.BackendServer

/**
 * The job tests' start, as StartTest does it: the backend replacement, the app's settings files written before
 * App.onCreate (tests using it carry @LazyApplication(ON) and call pointAtBackend() in @Before), the main looper.
 */
object AppRun {
    private var current: BackendServer? = null

    /** This test's backend replacement: pointAtBackend() gives each test a fresh one, so none sees another's data. */
    val backend: BackendServer get() = current ?: BackendServer.start(0).also { current = it }

    /**
     * Statics that outlive a test in the suite's one JVM: WorkManager and androidx.startup keep an earlier test's start (its
     * app, data dir and backend), NavigationHolder its screen (never paused here) and commands. Each test starts them anew.
     */
    fun resetStatics() {
        for ((type, name) in listOf(androidx.work.impl.WorkManagerImpl::class.java to "sDefaultInstance",
            androidx.work.impl.WorkManagerImpl::class.java to "sDelegatedInstance", androidx.startup.AppInitializer::class.java to "sInstance",
            unnamed.NavigationHolder::class.java to "navigator"))
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        (unnamed.NavigationHolder::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as ArrayDeque<*>).clear()
    }

    /** TestHelper's test settings name the backend replacement's host. */
    fun pointAtBackend() {
        resetStatics()
        current?.stop()
        current = BackendServer.start(0)
        val settings = "{\"server_host\":\"${backend.baseUrl()}\"}".replace("\"", "&quot;")
        writePreferences("test_settings", "<string name=\"test_settings\">$settings</string>")
    }

    /** Writes one of the app's settings files (Android's shared preferences XML) before the app starts. */
    fun writePreferences(name: String, entries: String) {
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("ru.syredex.android-dataDir").resolve("shared_prefs")
        java.nio.file.Files.createDirectories(prefs)
        java.nio.file.Files.writeString(prefs.resolve("$name.xml"),
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n$entries\n</map>\n")
    }

    /** Runs the main looper until the condition holds (background work answers meanwhile), at most 20 s. */
    fun waitUntil(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    /**
     * Runs block on its own thread while the main looper keeps running: blocking the main thread could hold up an app
     * coroutine that holds the profile's lock and resumes on the main thread.
     */
    fun <T> offMain(block: suspend () -> T): T {
        val done = java.util.concurrent.CompletableFuture<T>()
        Thread { runCatching { kotlinx.coroutines.runBlocking { block() } }.fold({ done.complete(it) }, { done.completeExceptionally(it) }) }.start()
        waitUntil { done.isDone }
        return done.get(1, java.util.concurrent.TimeUnit.SECONDS)
    }

    /**
     * Whether the user sees view: its window laid out again at the window's size (a test may have measured a list
     * taller), then drawn (a pager's scroll moves on as it is drawn), the view shown with a height inside the window.
     * Run with -Drobolectric.graphicsMode=NATIVE (drawn on x86-64 Linux and macOS only), it writes the window to
     * target/screens/<name>.png.
     */
    fun seen(view: View, name: String): Boolean {
        val root = view.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val file = java.io.File("target/screens/$name.png").absoluteFile.also { it.parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        val visible = android.graphics.Rect()
        return view.isShown && view.getGlobalVisibleRect(visible) && visible.height() > 0
    }

    /** Runs the main looper until the activity starts another one. */
    /** The texts a view shows, its children's in order. */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun nextStarted(activity: android.app.Activity): Intent? {
        var next: Intent? = null
        waitUntil { shadowOf(activity).peekNextStartedActivity()?.also { next = it } != null }
        return next
    }

    /** A registered user's start: the splash opens MainActivity, which is started with its tabs. */
    fun startMain(): MainActivity {
        writePreferences("ru.syredex.android_preferences", "<boolean name=\"pref_main_screen_was_open\" value=\"true\" />")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextStarted(splash)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }
}
