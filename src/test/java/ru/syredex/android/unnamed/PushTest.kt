package ru.syredex.android.unnamed

import android.app.NotificationManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import ru.syredex.android.common.notification.services.NotificationListenerService
import ru.syredex.android.common.utils.SendLogsWorker
import ru.syredex.android.main.MainActivity
import ru.syredex.android.roads.list.TollRoadListFragment

/** Pushes as Firebase hands them to the app's push service (the manifest's MESSAGING_EVENT service), after the start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    private val notifications
        get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))

    /** What the Firebase SDK calls on the service the manifest declares for a message with this data. */
    private fun deliver(data: Map<String, String>) {
        val intent = android.content.Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().packageName)
        val declared = RuntimeEnvironment.getApplication().packageManager.resolveService(intent, 0)?.serviceInfo?.name
        assertEquals(NotificationListenerService::class.java.name, declared)
        val service = Robolectric.buildService(NotificationListenerService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build())
    }

    private fun push(pushType: Int, trackingId: String, link: String, type: String = "SIMPLE") = mapOf(
        "pushType" to "$pushType", "title" to "title $pushType", "subtitle" to "text", "type" to type,
        "trackingId" to trackingId, "action" to "{\"link\":\"$link\"}",
    )

    /** Opens the main screen the way a tap on the notification does and returns it once the tag is shown. */
    private fun tap(notification: android.app.Notification, tag: String): MainActivity {
        val opened = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        AppRun.waitUntil { opened.supportFragmentManager.findFragmentByTag(tag) != null }
        return opened
    }

    /** A push delivered to the service is shown, and its tap opens the screen its link names. */
    @Test
    fun deliveredPushOpensItsScreen() {
        AppRun.startMain()
        deliver(push(1, "delivered-1", "syredex://app/help"))
        assertTrue("the push was not shown", AppRun.waitUntil { notifications.allNotifications.isNotEmpty() })
        val opened = tap(notifications.allNotifications.single(), "unnamed.HelpFragment")
        assertNotNull("the push opened no help screen", opened.supportFragmentManager.findFragmentByTag("unnamed.HelpFragment"))
    }

    /** Two pushes with their own links: each tap opens its own push's screen, not the last one's. */
    @Test
    fun eachPushOpensItsOwnScreen() {
        AppRun.startMain()
        deliver(push(1, "first", "syredex://app/tollroadlist"))
        deliver(push(2, "second", "syredex://app/help"))
        assertTrue(AppRun.waitUntil { notifications.allNotifications.size == 2 })
        val first = notifications.allNotifications.single { it.extras.getString("android.title") == "title 1" }
        val roads = TollRoadListFragment::class.java.name
        assertNotNull("the first push did not open its toll roads", tap(first, roads).supportFragmentManager.findFragmentByTag(roads))
    }

    /** A hidden push's logs command: SendLogsWorker uploads the log file and its work ends as succeeded. */
    @Test
    fun logsCommandSucceeds() {
        AppRun.writePreferences("ru.syredex.android_preferences", "<boolean name=\"pref_main_screen_was_open\" value=\"true\" />")
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        app.contentResolver.acquireContentProviderClient("ru.syredex.android.androidx-startup")
        AppRun.startMain()
        deliver(push(1, "logs-1", "syredex://action/sendLogs", type = "HIDDEN"))
        fun state() = WorkManager.getInstance(app).getWorkInfosByTag(SendLogsWorker::class.java.name).get().singleOrNull()?.state
        AppRun.waitUntil { state()?.isFinished == true }
        assertTrue(AppRun.backend.table("events").any { it["path"] == "clientLogs/send" })
        assertEquals(WorkInfo.State.SUCCEEDED, state())
    }

    /** A new token Firebase hands to the service reaches the backend with the app's version. */
    @Test
    fun newTokenCarriesTheAppVersion() {
        AppRun.writePreferences("ru.syredex.android_preferences", "<boolean name=\"pref_main_screen_was_open\" value=\"true\" />")
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        app.contentResolver.acquireContentProviderClient("ru.syredex.android.androidx-startup")
        AppRun.startMain()
        Robolectric.buildService(NotificationListenerService::class.java).create().get().onNewToken("token-1")
        fun sent() = AppRun.backend.table("events").filter { it["path"] == "token" }.map { it["params"] as Map<*, *> }
            .firstOrNull { it["deviceToken"] == listOf("token-1") }
        assertTrue("the new token was not sent", AppRun.waitUntil { sent() != null })
        assertEquals(listOf("3.97.1"), sent()!!["appVersion"])
    }
}
