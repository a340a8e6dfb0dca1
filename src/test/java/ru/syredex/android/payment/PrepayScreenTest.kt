/*
 * Opens the prepay screen by sending a prepay link through the deep-link handler, inside a
 * coroutine launched on the Flutter service's session store, then waits for PrepayFragment2 to
 * resume. The first test checks the debt ids and type read from the link, the route registered
 * under the fragment's uniqueId, and the JSON payload built for Flutter. The second test opens
 * photos into the prepay sheet and recreates the activity. It then requires the restored sheet to
 * hold exactly one photo pager.
 */
package ru.syredex.android.payment

import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.common.app.App
import ru.syredex.android.flutter.FlutterService
import ru.syredex.android.flutter.createOpenScreenPayload
import ru.syredex.android.common.ui.photo.PhotoPagerFragment
import unnamed.PrepayBottomSheetDialog
import unnamed.PrepayFragment2

/**
 * The prepay screen for the chosen debts: the prepay link opens it (drawn by Flutter, a stand-in here) for exactly the
 * debts it names, and registers it under its id for Flutter's visibility checks.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrepayScreenTest {
    /**
     * AppRun.pointAtBackend runs before each test.
     */
    @Before
    fun before() = AppRun.pointAtBackend()

    @Test
    fun prepayOpensForTheChosenDebts() {
        val main = AppRun.startMain()
        val flutter = App.appComponent.flutterServiceProvider.get()
        val bridge = App.appComponent.deepLinkHandlerProvider.get()
        // sendRequest is called inside a coroutine launched on sessionStore, so the link is
        // handled asynchronously, and the fragment is polled for below.
        flutter.sessionStore.launch {
            bridge.sendRequest("exampleapp://action/open/screen/prepay?type=fine&fine_ids=11,12&order_ids=21&from=fine_list&click_event=pay", null)
        }
        var prepay: PrepayFragment2? = null
        assertTrue("no prepay screen", AppRun.waitUntil {
            // The test waits for isResumed, not just a view, so the fragment has finished starting
            // before its args are read.
            prepay = main.supportFragmentManager.fragments.filterIsInstance<PrepayFragment2>().firstOrNull { it.isResumed }
            prepay != null
        })
        // getIdsByType puts fine ids first, then order ids: fine_ids=11,12 and order_ids=21 give
        // [11, 12, 21].
        assertEquals(listOf(11L, 12L, 21L), prepay!!.args.getIdsByType())
        val screen = prepay!!.screen as FlutterService.FlutterScreen.Prepay
        assertEquals("fine", screen.debtType)
        // flutter.screens is keyed by the fragment's uniqueId, and the entry must carry the
        // /prepay route.
        assertEquals("/prepay", flutter.screens[prepay!!.uniqueId]?.route)
        val payload = createOpenScreenPayload(screen, flutter)
        // In the payload, the fine ids and order ids appear as separate arrays, and the link's
        // from value becomes openFrom.
        assertTrue(payload, payload.contains("\"fineIds\":[11,12]") && payload.contains("\"orderIds\":[21]") && payload.contains("\"openFrom\":\"fine_list\""))
    }

    /** A fine's photo opened from the prepay screen shows in the prepay sheet; the screen turned (its activity made again), the sheet shows it once. */
    @Test
    fun prepaySheetShowsItsScreenOnceWhenTurned() {
        val main = AppRun.startMain()
        val bridge = App.appComponent.deepLinkHandlerProvider.get()
        val session = App.appComponent.flutterServiceProvider.get().sessionStore
        session.launch { bridge.sendRequest("exampleapp://action/open/screen/prepay?type=fine&fine_ids=11&from=fine_list&click_event=pay", null) }
        assertTrue("no prepay screen", AppRun.waitUntil { main.supportFragmentManager.fragments.any { it is PrepayFragment2 && it.isResumed } })
        // With is_from_prepay=true, the photos screen must open inside the prepay fragment's
        // bottom sheet, which the next wait checks.
        session.launch { bridge.sendRequest("exampleapp://action/open/screen/photos?is_from_prepay=true&photos=" + AppRun.backend.baseUrl() + "photo.jpg", null) }
        assertTrue("no sheet", AppRun.waitUntil { main.supportFragmentManager.fragments.any { it is PrepayFragment2 && it.childFragmentManager.fragments.any { s -> s is PrepayBottomSheetDialog && s.isResumed } } })
        // recreate destroys the activity and builds a new one, so the main reference now points at
        // the old instance.
        main.recreate()
        AppRun.waitUntil { true }
        // Looks up the new MainActivity among resumed activities. single() fails unless exactly
        // one is resumed.
        val turned = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
            .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).filterIsInstance<ru.syredex.android.main.MainActivity>().single()
        val sheet = turned.supportFragmentManager.fragments.filterIsInstance<PrepayFragment2>().single().childFragmentManager.fragments.filterIsInstance<PrepayBottomSheetDialog>().single()
        // Exactly one photo pager: a second one would mean the sheet added its screen again on top
        // of the restored one.
        assertEquals(1, sheet.childFragmentManager.fragments.count { it is PhotoPagerFragment })
    }
}
