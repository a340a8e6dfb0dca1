package ru.syredex.android.registration

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.syredex.android.AppRun
import ru.syredex.android.splash.SplashActivity
import ru.syredex.backend.BackendServer

/** The registration tests' start: a new user's first start through the splash, and finding screens and views. */
object RegistrationRun {

    /** A backend replacement of its own whose seed differs by these text replacements (features, offers). */
    fun backendWith(vararg edits: Pair<String, String>): BackendServer {
        val seed = Class.forName("ru.syredex.backend.Seed").getDeclaredField("TEXT").apply { isAccessible = true }.get(null) as String
        val file = java.io.File.createTempFile("seed", ".json").apply { deleteOnExit() }
        file.writeText(edits.fold(seed) { text, (from, to) -> text.replace(from, to).also { check(it != text) { "no $from in the seed" } } })
        System.setProperty("backend.seed", file.path)
        try {
            return BackendServer.start(0)
        } finally {
            System.clearProperty("backend.seed")
        }
    }

    /** TestHelper's test settings name this backend (as AppRun.pointAtBackend does for the shared one). */
    fun pointAt(backend: BackendServer) {
        AppRun.resetStatics()
        val settings = "{\"server_host\":\"${backend.baseUrl()}\"}".replace("\"", "&quot;")
        AppRun.writePreferences("test_settings", "<string name=\"test_settings\">$settings</string>")
    }

    /** A new user's start: the splash opens the registration, which is started here. */
    fun startRegistration(): RegistrationActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = next()
        assertEquals(RegistrationActivity::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get().also { AppRun.waitUntil { true } }
    }

    /** The next activity the app starts (taken off the queue), waiting for it as AppRun.nextStarted does. */
    fun next(): Intent? {
        var intent: Intent? = null
        AppRun.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent
    }

    /** The first fragment of this type shown in the activity, at any depth, once it is there. */
    inline fun <reified T : Fragment> FragmentActivity.screen(): T = screen(T::class.java)

    fun <T : Fragment> FragmentActivity.screen(type: Class<T>): T {
        fun find(fm: FragmentManager): T? = fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it) && it.isResumed) type.cast(it) else find(it.childFragmentManager) }
        var found: T? = null
        AppRun.waitUntil { find(supportFragmentManager)?.also { found = it } != null }
        return checkNotNull(found) { "no ${type.simpleName} shown" }
    }

    fun <V : View> Fragment.view(id: Int): V = requireView().findViewById<V>(id)!!

    /**
     * Types text on a screen's keyboard as a user taps its keys, each found by its label (the switch key "АБВ" or "123"
     * first where the shown layout lacks it): a touch down and up at the key's middle. Robolectric's activity keeps a
     * focus of its own (ShadowActivity.getCurrentFocus): it is given the window's, as Android's activity reports it.
     */
    fun android.inputmethodservice.KeyboardView.type(text: String) = text.forEach { c ->
        shadowOf(generateSequence(context) { (it as? android.content.ContextWrapper)?.baseContext }.filterIsInstance<android.app.Activity>().first())
            .setCurrentFocus(rootView.findFocus())
        fun key(label: String) = keyboard.keys.firstOrNull { it.label?.toString() == label }
        fun tap(k: android.inputmethodservice.Keyboard.Key) = listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)
            .forEach { dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, paddingLeft + k.x + k.width / 2f, paddingTop + k.y + k.height / 2f, 0)) }
        if (key("$c") == null) tap(key("АБВ") ?: key("123")!!)
        tap(key("$c")!!)
    }

    /** Taps the view as a user does: it shows on the screen (once a page scrolled to has settled), a button with its word. */
    fun Fragment.click(id: Int) {
        val v = view<View>(id)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        org.junit.Assert.assertTrue(resources.getResourceEntryName(id) + " is hidden or has no word",
            AppRun.seen(v, javaClass.simpleName) && (v !is android.widget.TextView || v.text.isNotBlank()))
        v.performClick()
        AppRun.waitUntil { true }
    }
}
