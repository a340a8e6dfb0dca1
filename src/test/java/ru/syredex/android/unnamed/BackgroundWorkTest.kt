package ru.syredex.android.unnamed

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.common.app.App
import ru.syredex.android.common.notification.Push

/** Background work the manifest registers, reached the way the app reaches it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BackgroundWorkTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    /**
     * A push swiped away: its delete intent (PushNotifier) reaches DismissNotificationReceiver through the
     * manifest, which reports the dismissal with the push's category and tracking id to the backend.
     */
    @Test
    fun dismissedPushIsReported() {
        AppRun.startMain()
        val push = Push(pushType = 7, title = "title", type = Push.PushType.SIMPLE, trackingId = "swiped-1",
            action = Push.Action(link = "syredex://app/help"))
        App.appComponent.notificationProcessorProvider.get().process(push, StringBuilder())
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        AppRun.waitUntil { notifications.allNotifications.isNotEmpty() }
        notifications.allNotifications.single().deleteIntent.send()
        fun dismissals() = AppRun.backend.table("events")
            .filter { it["path"] == "pushNotification/tracking" }
            .map { it["params"] as Map<*, *> }
            .filter { it["event"] == listOf("dismiss") }
        assertTrue("the dismissal was not reported", AppRun.waitUntil { dismissals().isNotEmpty() })
        assertEquals(listOf("7"), dismissals().single()["category"])
        assertEquals(listOf("swiped-1"), dismissals().single()["trackingId"])
    }
}
