package ru.syredex.android.feed

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.webview.WebViewFragment

/**
 * The services screen, a screen shaped by the app config: the app's link opens it over the main
 * screen, and with no web page configured for "services" it shows its own variant, the services
 * web page in a web view.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ServicesScreenTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    @Test
    fun servicesLinkOpensTheServicesPage() {
        val main = AppRun.startMain()
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/services"))).setup()
        var loaded: String? = null
        assertTrue("no services page", AppRun.waitUntil {
            val page = main.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull()
            loaded = (page?.view as? WebView)?.let { shadowOf(it).lastLoadedUrl }
            loaded != null
        })
        assertEquals("https://web.example/services", loaded)
    }

    /** Back from the services page leaves it: the main screen is shown again, nothing covers it. */
    @Test
    fun backFromTheServicesPageShowsTheMainScreen() {
        val main = AppRun.startMain()
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/services"))).setup()
        assertTrue("no services page", AppRun.waitUntil { main.supportFragmentManager.fragments.any { it is WebViewFragment && it.isResumed } })
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue("the page stays", AppRun.waitUntil {
            main.supportFragmentManager.fragments.filter { it.isAdded && it.view != null }.map { it.javaClass.name } == listOf("ru.syredex.android.main.MainFragment")
        })
    }
}
