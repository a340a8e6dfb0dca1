package ru.syredex.android.feed

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.registration.RegistrationRun
import ru.syredex.android.registration.RegistrationRun.screen
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment
import unnamed.DebtArgs
import unnamed.JsTokenBridge
import unnamed.PayByUinFragment
import unnamed.PrepayFragment2

/**
 * The captcha: a backend that answers a UIN search only after a captcha asks for its page, which opens in the
 * captcha sheet; the token the page hands to the app sends the search again, which finds the fine.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WebViewCaptchaTest {

    @Test
    fun captchaTokenSendsTheSearchAgain() {
        val backend = RegistrationRun.backendWith("\"salePlacements\":" to "\"captcha\": [\"fine/uinInfo\"], \"salePlacements\":")
        try {
            RegistrationRun.pointAt(backend)
            val main = AppRun.startMain()
            Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/services/pay_by_order"))).setup()
            val search = main.screen<PayByUinFragment>()
            search.binding.inputLayout.editText!!.setText("18810177240000123462")
            search.binding.payButton.performClick()

            val captcha = main.screen<WebViewCaptchaFragment>()
            val web = captcha.requireDialog().findViewById<WebView>(0x7f0a068c)
            assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/api/captcha"))
            assertTrue("the captcha's close is hidden", AppRun.seen(captcha.requireDialog().findViewById(0x7f0a0275)!!, "captcha"))

            (shadowOf(web).getJavascriptInterface("NativeClient") as JsTokenBridge).onGetToken("token-1")
            val prepay = main.screen<PrepayFragment2>()
            val debt = androidx.core.os.BundleCompat.getParcelable(prepay.requireArguments(), "args_key", DebtArgs::class.java)!!
            assertEquals(listOf(backend.table("fines").single { it["ordinanceNumber"] == "18810177240000123462" }["id"].toString().toLong()), debt.fineIds)
        } finally {
            backend.stop()
        }
    }

    /**
     * Registration: the STS step whose request the backend answers with a captcha opens the captcha page; its token
     * sends the STS again, which joins the car, and the main screen opens.
     */
    @Test
    fun captchaAtTheRegistrationStsStep() {
        AppRun.pointAtBackend()
        val registration = RegistrationRun.startRegistration()
        val plate = registration.screen<ru.syredex.android.registration.inner.AddGrzFragment>()
        plate.requireView().findViewById<android.widget.EditText>(ru.syredex.android.R.id.etGrz).setText("А123ВС77")
        plate.requireView().findViewById<android.view.View>(ru.syredex.android.R.id.btnAccept).performClick()
        val sts = registration.screen<ru.syredex.android.registration.inner.sts.BaseAddStsFragment>()
        var carId: Any? = null
        assertTrue(AppRun.waitUntil { carId = AppRun.backend.table("cars").lastOrNull { it["vehiclePlateNumber"] == "А123ВС" }?.get("id"); carId != null })
        // The backend asks for a captcha before it takes this car's STS.
        @Suppress("UNCHECKED_CAST")
        val seed = ru.syredex.backend.BackendServer::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(AppRun.backend) as MutableMap<String, Any>
        seed["captcha"] = listOf("profile/car/$carId/sts")
        sts.requireView().findViewById<android.widget.EditText>(ru.syredex.android.R.id.etSts).setText("7701123456")
        sts.requireView().findViewById<android.view.View>(ru.syredex.android.R.id.btnAccept).performClick()

        val captcha = registration.screen<WebViewCaptchaFragment>()
        val web = captcha.requireDialog().findViewById<WebView>(0x7f0a068c)
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/api/captcha"))
        (shadowOf(web).getJavascriptInterface("NativeClient") as JsTokenBridge).onGetToken("token-1")
        assertEquals("tag_fines", RegistrationRun.next()?.getStringExtra("extra_tag"))
        assertEquals("7701123456", AppRun.backend.table("sts").single { it["carId"] == carId }["stsNumber"])
    }

    /**
     * Adding a car from the feed's add menu: the STS step whose request the backend answers with a captcha opens the
     * captcha page; its token sends the car again, which is added, and the fines open at it.
     */
    @Test
    fun captchaAtTheAddingStsStep() {
        AppRun.pointAtBackend()
        val main = AppRun.startMain()
        val feed = main.screen<ru.syredex.android.feed.FeedFragment>()
        feed.requireView().findViewById<androidx.appcompat.widget.Toolbar>(ru.syredex.android.R.id.app_toolbar).menu.performIdentifierAction(ru.syredex.android.R.id.action_add, 0)
        val menu = main.screen<ru.syredex.android.profile.top.bottomadding.ProfileBottomAddingDialog>()
        menu.requireView().findViewById<android.view.View>(ru.syredex.android.R.id.llTransport).performClick()
        val next = started(ru.syredex.android.profile.top.adding.AddingActivity::class.java)
        assertEquals(ru.syredex.android.profile.top.adding.AddingActivity::class.java.name, next?.component?.className)
        val adding = Robolectric.buildActivity(ru.syredex.android.profile.top.adding.AddingActivity::class.java, next).setup().get()
        val plate = adding.screen<ru.syredex.android.registration.inner.AddGrzFragment>()
        plate.requireView().findViewById<android.widget.EditText>(ru.syredex.android.R.id.etGrz).setText("А123ВС77")
        plate.requireView().findViewById<android.view.View>(ru.syredex.android.R.id.btnAccept).performClick()
        val sts = adding.screen<ru.syredex.android.registration.inner.sts.BaseAddStsFragment>()
        // The backend asks for a captcha before it adds a car to this user's profile.
        @Suppress("UNCHECKED_CAST")
        val seed = ru.syredex.backend.BackendServer::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(AppRun.backend) as MutableMap<String, Any>
        seed["captcha"] = listOf("profile/${AppRun.backend.table("profiles").last()["id"]}/car")
        sts.requireView().findViewById<android.widget.EditText>(ru.syredex.android.R.id.etSts).setText("7701123456")
        sts.requireView().findViewById<android.view.View>(ru.syredex.android.R.id.btnAccept).performClick()

        val captcha = adding.screen<WebViewCaptchaFragment>()
        val web = captcha.requireDialog().findViewById<WebView>(0x7f0a068c)
        // the sheet has slid up (Robolectric gives the page no height: its frame is checked)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/api/captcha") && AppRun.seen(web.parent as android.view.View, "adding-captcha"))
        (shadowOf(web).getJavascriptInterface("NativeClient") as JsTokenBridge).onGetToken("token-1")
        val fines = started(ru.syredex.android.main.MainActivity::class.java)
        assertEquals("tag_fines", fines?.getStringExtra("extra_tag"))
        val car = AppRun.backend.table("cars").single { it["vehiclePlateNumber"] == "А123ВС" }
        assertEquals("7701123456", AppRun.backend.table("sts").single { it["carId"] == car["id"] }["stsNumber"])
    }

    /**
     * The newest start of [activity]'s class the app asks for. Robolectric hands starts back newest first, so each look
     * takes all of them off: an older start (the splash's MainActivity) is not taken for a later one.
     */
    private fun started(activity: Class<*>): Intent? {
        var found: Intent? = null
        AppRun.waitUntil {
            val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            generateSequence { app.nextStartedActivity }.toList().firstOrNull { it.component?.className == activity.name }?.also { found = it } != null
        }
        return found
    }
}
