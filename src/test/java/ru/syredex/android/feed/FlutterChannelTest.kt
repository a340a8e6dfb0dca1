package ru.syredex.android.feed

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.activity.TrustedWebViewActivity
import ru.syredex.android.flutter.FlutterService

/**
 * Flutter screens (Flutter's engine is a stand-in: no Dart runs): opening a Flutter screen sets up
 * the app's channels, and calls from the Dart side reach the app's handler, which answers them
 * (a web page opens in the app's web screen, a bad call is refused).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FlutterChannelTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    private class Answer : MethodChannel.Result {
        var value: Any? = null
        var error: String? = null
        override fun success(result: Any?) { value = result }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { error = errorCode }
        override fun notImplemented() { error = "notImplemented" }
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

    @Test
    fun dartCallsReachTheAppsHandler() {
        val main = AppRun.startMain()
        val service = App.appComponent.flutterServiceProvider.get()
        runBlocking { service.openScreen(FlutterService.FlutterScreen.Start, "start-1") }
        val channel = FlutterService::class.java.getDeclaredField("flutterToCarboxChannel")
            .apply { isAccessible = true }.get(service) as MethodChannel

        val opened = Answer()
        channel.handleCall(MethodCall("openWebView", "https://service.example/app/webview/feature/1"), opened)
        val next = started(TrustedWebViewActivity::class.java)
        // the handler answers from its coroutine, which may end after the screen is asked for
        AppRun.waitUntil { opened.value != null || opened.error != null }
        assertEquals(true, opened.value)
        assertEquals(TrustedWebViewActivity::class.java.name, next?.component?.className)
        assertEquals("https://service.example/app/webview/feature/1", next?.getStringExtra("extra_url"))

        val refused = Answer()
        channel.handleCall(MethodCall("openWebView", ""), refused)
        assertEquals("bad_args", refused.error)
    }
}
