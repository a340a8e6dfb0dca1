package ru.syredex.android.fines

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ru.syredex.android.AppRun
import ru.syredex.android.main.MainActivity
import ru.syredex.android.main.MainFragment
import ru.syredex.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The fines jobs' steps through the running app: a backend replacement of the test's own (so the seed debts
 * start unpaid), documents added there as the profile screens would, and the screens' rows read and tapped.
 */
class FinesUi {
    val backend: BackendServer = BackendServer.start(0)

    /** TestHelper's test settings name this test's backend replacement (before the app starts). */
    fun pointAtBackend() {
        val settings = "{\"server_host\":\"${backend.baseUrl()}\"}".replace("\"", "&quot;")
        AppRun.writePreferences("test_settings", "<string name=\"test_settings\">$settings</string>")
    }

    /** A form POST to the backend replacement, as the app's own requests go. */
    fun post(path: String, vararg form: Pair<String, String>): String {
        val c = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { out -> out.write(form.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray()) }
        return c.inputStream.readBytes().decodeToString()
    }

    /** A GET to the backend replacement. */
    fun get(path: String): String = (URL(backend.baseUrl() + path).openConnection() as HttpURLConnection).inputStream.readBytes().decodeToString()

    /** Pays the seed fine with this UIN in full at the backend, as a card payment on the gateway's page does; gives the payment's id. */
    fun payFine(uin: String): String {
        get("fine/uinInfo?uin=$uin")
        post("v1/payment/card", "ids[]" to fine(uin)["id"].toString(), "type" to "fine")
        val id = backend.table("payments").last()["id"].toString()
        // the payer types the card on the gateway's page, which completes the payment
        get("payment/gate/$id?card=4111111111111111")
        return id
    }

    /** The seed's Lada: two fines by its STS (500 ₽ five days ago, 1 500 ₽ forty days ago). */
    fun addCar() = post("profile/0/car", "vehiclePlateNumber" to "А123ВС", "vehiclePlateRegion" to "77", "stsNumber" to "7701123456")

    /** The seed's driver's licence: one fine (1 000 ₽) and one enforcement order. */
    fun addLicence() = post("profile/document/0/driverLicense", "driverLicense" to "7712345678")

    fun fine(uin: String): Map<String, Any?> = backend.table("fines").single { it["ordinanceNumber"] == uin }

    fun texts(v: View): List<String> = when (v) {
        // Money is formatted with no-break spaces; the tests write plain ones.
        is TextView -> listOf(plain(v.text))
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun recycler(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { recycler(v.getChildAt(it)) }
        else -> null
    }

    /** The list's rows, laid out on a tall screen so that all of them are bound. */
    fun rows(rv: RecyclerView): List<View> {
        val width = if ((rv.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) 20000 else 1080
        rv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, width, 20000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    fun rowTexts(rv: RecyclerView): List<String> = rows(rv).map { texts(it).joinToString(" | ") }

    /** Taps the row showing text: the innermost clickable view that shows it (a link in the row), else the row. */
    fun tapRow(rv: RecyclerView, text: String) {
        val row = rows(rv).first { r -> texts(r).any { it.contains(text) } }
        (clickable(row, text) ?: row).performClick()
    }

    private fun clickable(v: View, text: String): View? {
        if (texts(v).none { it.contains(text) }) return null
        val inner = (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it), text) } }
        return inner ?: v.takeIf { it.hasOnClickListeners() }
    }

    fun webView(v: View): android.webkit.WebView? = when (v) {
        is android.webkit.WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) }
        else -> null
    }

    fun fragments(main: MainActivity): List<Fragment> {
        fun all(f: List<Fragment>): List<Fragment> = f + f.flatMap { all(it.childFragmentManager.fragments) }
        return all(main.supportFragmentManager.fragments)
    }

    /** As AppRun.waitUntil, with a longer limit (60 s): a full sync on a busy machine takes longer than 20 s. */
    fun waitUntil(condition: () -> Boolean): Boolean {
        repeat(3) { if (AppRun.waitUntil(condition)) return true }
        return false
    }

    inline fun <reified T : Fragment> await(main: MainActivity, crossinline ready: (T) -> Boolean = { it.view != null }): T {
        var found: T? = null
        waitUntil { found = fragments(main).filterIsInstance<T>().firstOrNull { it.isAdded && ready(it) }; found != null }
        return checkNotNull(found) { "no ${T::class.java.simpleName} opened; fragments: ${fragments(main)}" }
    }

    /**
     * A registered user's start (as AppRun.startMain) whose documents are added at the backend once the splash
     * has made the user, so the main screen's first sync already finds them.
     */
    fun startMain(documents: () -> Unit = {}): MainActivity {
        AppRun.writePreferences("ru.syredex.android_preferences", "<boolean name=\"pref_main_screen_was_open\" value=\"true\" />")
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val splash = org.robolectric.Robolectric.buildActivity(ru.syredex.android.splash.SplashActivity::class.java).setup().get()
        val next = checkNotNull(AppRun.nextStarted(splash)) { "the splash opened no screen" }
        documents()
        // The splash's sync ran before the documents were added: the profile is synced again, as a later sync does.
        AppRun.offMain { ru.syredex.android.common.app.App.appComponent.profileRepositoryProvider.get().syncProfile() }
        return org.robolectric.Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** The next activity started of this class (others started meanwhile, as the link's MainActivity, are passed over). */
    fun started(main: MainActivity, activity: Class<*>): android.content.Intent {
        val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        var found: android.content.Intent? = null
        waitUntil {
            generateSequence { app.nextStartedActivity }.forEach { if (it.component?.className == activity.name) found = it }
            found != null
        }
        return checkNotNull(found) { "${activity.simpleName} was not started" }
    }

    /** Text as the tests write it: money is formatted with no-break spaces. */
    fun plain(text: CharSequence): String = text.toString().replace('\u00a0', ' ').replace('\u202f', ' ')

    /** The fines tab of the bottom bar (after the feed). */
    fun openFinesTab(main: MainActivity) {
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        tabs.binding.bottomNavigation.setCurrentItem(1, true)
    }

    /** The fines tab's list (the page shown) once it shows a fine. */
    fun finesList(main: MainActivity): RecyclerView {
        fun lists() = fragments(main).filterIsInstance<ru.syredex.android.fines.list.FinesListFragment>().filter { it.view != null }
        var found: RecyclerView? = null
        waitUntil {
            found = lists().map { it.binding.recyclerView }.firstOrNull { rv -> rv.isShown && rowTexts(rv).any { it.contains("₽") } }
            found != null
        }
        return checkNotNull(found) { "no fines listed; lists: " + lists().map { it.tag + "=" + rowTexts(it.binding.recyclerView) } }
    }

    /** Taps the fine's status in the details' header (the row showing title), which opens what the status means. */
    fun tapStatus(details: RecyclerView, title: String) {
        val header = rows(details).first { r -> texts(r).any { it.contains(title) } } as ViewGroup
        val statuses = header.getChildAt(5) as ViewGroup
        (0 until statuses.childCount).map { statuses.getChildAt(it) }.first { it.hasOnClickListeners() }.performClick()
    }

    /** From the fines tab, the details of the fine whose row shows text. */
    fun openFine(main: MainActivity, text: String): RecyclerView {
        tapRow(finesList(main), text)
        val details = await<unnamed.FineDetailsFragment>(main) { f -> (f.view?.let(::recycler)?.adapter?.itemCount ?: 0) > 5 }
        return recycler(details.requireView())!!
    }
}
