/*
 * Drives the whole app. The test opens the main screen, registers DeviceCalendar under the
 * calendar authority, and opens the calendar link. It then waits for a WebViewFragment whose
 * WebView last loaded a URL ending in /calendar/permission. The test plays the page's part by
 * calling postMessage on the object the WebView exposes as "WebBridge". Each answer is read back
 * as the last JavaScript the WebView evaluated, a pushWebToNativeBridge call with a JSON argument.
 * The permission request is answered by granting in the application shadow and then calling the
 * activity's onRequestPermissionsResult directly.
 */
package ru.syredex.android.calendar

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.webkit.WebView
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.webview.WebBridge
import ru.syredex.android.webview.WebViewFragment

/** The calendar link's web page asks the app, through its bridge, whether it may read the device's calendars. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CalendarWebTest {
    /** The device's calendar provider: one calendar with one event, readable only with the calendar permission. */
    class DeviceCalendar : ContentProvider() {
        override fun onCreate() = true
        /**
         * Each query checks READ_CALENDAR at call time. So the same provider refuses before the
         * grant and answers after it.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            if (context!!.checkCallingOrSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) throw SecurityException("no calendar permission")
            else MatrixCursor(projection).apply {
                // The events URI gets the single event row; any other URI, such as the calendars
                // one, gets one primary calendar with id 1.
                addRow(if (uri == CalendarContract.Events.CONTENT_URI) arrayOf(10L, 1000L, 2000L, "Pay the tax", "pkg", null, "UTC", "Office") else arrayOf(1L, "me@mail.test", 1))
            }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    @Test
    fun pageAsksForCalendarAccessThenReadsTheCalendar() {
        val main = AppRun.startMain()
        // The provider is registered after the main screen starts; it is queried only once the
        // bridge gets calendar messages.
        Robolectric.setupContentProvider(DeviceCalendar::class.java, CalendarContract.AUTHORITY)
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/calendar"))).setup()
        // The fragments given, followed by all their descendants at every depth, so a
        // WebViewFragment nested in child managers is found.
        fun all(f: List<Fragment>): List<Fragment> = f + f.flatMap { all(it.childFragmentManager.fragments) }
        var page: WebView? = null
        // the screen's web variant takes its place, at the config's calendar page
        AppRun.waitUntil { page = all(main.supportFragmentManager.fragments).filterIsInstance<WebViewFragment>().map { it.view }
            .filterIsInstance<WebView>().firstOrNull { shadowOf(it).lastLoadedUrl.orEmpty().endsWith("/calendar/permission") }; page != null }
        val web = shadowOf(page!!)
        // Calling postMessage here goes into the app the same way the page's script would.
        val bridge = web.getJavascriptInterface("WebBridge") as WebBridge

        // Not granted: the app asks the user for calendar access and answers nothing yet.
        bridge.postMessage("action_calendar_access_status")
        var asked: org.robolectric.shadows.ShadowActivity.PermissionsRequest? = null
        // The request is captured inside the wait, so its code and permissions are kept for the
        // manual reply.
        AppRun.waitUntil { shadowOf(main).lastRequestedPermission?.also { asked = it } != null }
        // Read and write access are asked for in a single request, in this order.
        assertEquals(listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), asked?.requestedPermissions?.toList())
        // Nothing was evaluated yet: the page gets no answer until the user responds.
        assertNull(web.lastEvaluatedJavascript)

        // The user grants it: the page gets the calendars, and a later status question the granted access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked!!.requestedPermissions)
        // The grant is recorded before the result is delivered, so the provider's permission check
        // passes when the app reads calendars. Both results are 0,
        // PackageManager.PERMISSION_GRANTED.
        main.onRequestPermissionsResult(asked!!.requestCode, asked!!.requestedPermissions, intArrayOf(0, 0))
        AppRun.waitUntil { web.lastEvaluatedJavascript != null }
        // The reply is tagged action_calendar_access_request, not status, and carries the calendar
        // row: id 1 becomes "1" and the flag 1 becomes isPrimary true.
        assertEquals("pushWebToNativeBridge('{\"action\":\"action_calendar_access_request\",\"result\":{\"accessGranted\":true,\"calendars\":" +
            "[{\"id\":\"1\",\"ownerAccount\":\"me@mail.test\",\"isPrimary\":true}]}}')", web.lastEvaluatedJavascript)
        bridge.postMessage("action_calendar_access_status")
        // The previous reply has no "status" in it, so this wait ends only on the new answer.
        AppRun.waitUntil { web.lastEvaluatedJavascript.contains("status") }
        assertEquals("pushWebToNativeBridge('{\"action\":\"action_calendar_access_status\",\"result\":{\"accessGranted\":true}}')", web.lastEvaluatedJavascript)

        // The events of the page's calendar, as the device's calendar holds them.
        bridge.postMessage("action_calendars_get_events?calendar_id=1")
        // Neither earlier reply contains "events", so the wait ends only on the events answer.
        AppRun.waitUntil { web.lastEvaluatedJavascript.contains("events") }
        // The event row becomes JSON with string id "10", empty description and times 1000 and
        // 2000.
        assertEquals("pushWebToNativeBridge('{\"action\":\"action_calendars_get_events\",\"result\":{\"calendarID\":\"1\",\"accessGranted\":true,\"events\":" +
            "[{\"id\":\"10\",\"title\":\"Pay the tax\",\"description\":\"\",\"place\":\"Office\",\"startInMillis\":1000,\"endInMillis\":2000}]}}')",
            web.lastEvaluatedJavascript)
    }
}
