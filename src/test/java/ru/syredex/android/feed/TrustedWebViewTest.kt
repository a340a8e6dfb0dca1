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
import ru.syredex.android.common.ui.activity.TrustedWebViewActivity
import ru.syredex.android.deeplink.DeepLinkActivity

/**
 * The trusted web view: a link to the user's own page asked to open inside the app opens the
 * trusted web view screen, which loads it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrustedWebViewTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    @Test
    fun ownPageLinkOpensInTheTrustedWebView() {
        val main = AppRun.startMain()
        val userId = AppRun.backend.table("users").last()["id"]
        val link = "https://finance.service.example/pay/$userId?openType=internal"
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        val next = started(TrustedWebViewActivity::class.java)
        assertEquals(TrustedWebViewActivity::class.java.name, next?.component?.className)
        val web = Robolectric.buildActivity(TrustedWebViewActivity::class.java, next).setup().get()
        var loaded: String? = null
        assertTrue("the page was not loaded", AppRun.waitUntil {
            loaded = findWebView(web.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
            loaded != null
        })
        assertEquals(link, loaded)
    }

    /** The next start of [activity]'s class the app asks for, other starts taken off the queue on the way. */
    private fun started(activity: Class<*>): android.content.Intent? {
        var found: android.content.Intent? = null
        AppRun.waitUntil {
            val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == activity.name }?.also { found = it } != null
        }
        return found
    }

    private fun findWebView(v: android.view.View): WebView? = when (v) {
        is WebView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWebView(v.getChildAt(it)) }
        else -> null
    }
}
