/*
 * Robolectric tests that open the app's notifications screen in two ways and check the page it
 * loads. The first way hands a view intent to DeepLinkActivity. The second sends a request through
 * the app's deep link handler in a coroutine. Each test waits until the main activity holds a
 * UserNotificationsFragment, found by its class name as tag, with a view. It then takes that
 * view's first child as the WebView and reads the URL its shadow last loaded. The first test also
 * passes a close request to the page's client and waits for the fragment to go.
 */
package ru.syredex.android.feed

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.common.app.App
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.feed.notifications.user.UserNotificationsFragment

/** The notifications link opens the user's notifications page, whose own close link closes it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UserNotificationsTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    @Test
    fun notificationsLinkOpensThePage() {
        val main = AppRun.startMain()
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/notifications"))).setup()
        val tag = UserNotificationsFragment::class.java.name
        // Looks the fragment up again on each call, so the waits below see it appear and later go
        // away.
        fun screen() = main.supportFragmentManager.findFragmentByTag(tag)
        AppRun.waitUntil { screen()?.view != null }
        val page = (screen()?.view as? android.view.ViewGroup)?.getChildAt(0) as WebView?
        assertNotNull("the link opened no notifications page", page)
        assertTrue(AppRun.waitUntil { shadowOf(page).lastLoadedUrl != null })
        // The loaded URL doubles as the failure message, so a mismatch shows what was loaded; only
        // the prefix is checked, not the userId value.
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.startsWith("https://communications.service.example?userId="))
        // Marked as a main-frame request with a gesture, so the client handles the close link as a
        // user's tap on the page.
        val close = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("syredex://action/close")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the client took over the link instead of letting the WebView load it.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, close))
        assertTrue("the close link left the page open", AppRun.waitUntil { screen() == null })
        assertNull(screen())
    }

    /** The app's own screen link to the notifications opens the page its url names. */
    @Test
    fun theScreenLinkOpensItsUrl() {
        val main = AppRun.startMain()
        // Uri.encode keeps this URL's ? and = inside the url parameter, so the outer query does
        // not split at them.
        val url = "https://communications.service.example/inbox?id=7"
        // The request runs in a launched coroutine that the test does not join, so the wait below
        // covers its delay.
        App.appComponent.flutterServiceProvider.get().sessionStore.launch {
            App.appComponent.deepLinkHandlerProvider.get().sendRequest("exampleapp://action/open/screen/user_notifications?url=" + Uri.encode(url), null)
        }
        val tag = UserNotificationsFragment::class.java.name
        AppRun.waitUntil { main.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val page = (main.supportFragmentManager.findFragmentByTag(tag)?.view as? android.view.ViewGroup)?.getChildAt(0) as WebView?
        assertNotNull("the link opened no notifications page", page)
        assertTrue(AppRun.waitUntil { shadowOf(page).lastLoadedUrl != null })
        // Exact equality: the page must load the url from the link unchanged.
        assertEquals(url, shadowOf(page).lastLoadedUrl)
    }
}
