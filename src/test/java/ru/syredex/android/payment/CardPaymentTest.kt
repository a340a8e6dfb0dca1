package ru.syredex.android.payment

import android.net.Uri
import android.webkit.WebView
import android.widget.TextView
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import unnamed.PaymentV2SuccessFragment
import unnamed.PaymentV2WebFragment
import unnamed.PaymentV2ErrorFragment
import unnamed.PaymentCancelDialog
import ru.syredex.android.main.MainActivity
import android.os.Looper
import java.time.Duration

/**
 * Paying by card: the prepay screen's card payment opens the payment web view, which starts the payment at the
 * backend and loads the gateway's page; when the gateway sends the app back, the status is checked and the success
 * screen shows the amount paid and the transaction.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CardPaymentTest {
    @Before
    fun before() = AppRun.pointAtBackend()

    /** The start, a car's fine in the prepay screen's cart, and its card payment link: the payment page is open. */
    private fun openPaymentPage(): Triple<MainActivity, PaymentV2WebFragment, Map<String, Any?>> {
        val main = AppRun.startMain()
        val fine = PaymentRun.carFineInCart()
        return Triple(main, openPaymentPage(main, fine["amountToPay"]), fine)
    }

    /** The prepay screen's card payment of its cart at that amount: the payment page is open. */
    private fun openPaymentPage(main: MainActivity, amount: Any?): PaymentV2WebFragment {
        val method = "{\"paymentMethod\":\"CARD\",\"isDefault\":true,\"iconUrl\":\"\",\"title\":\"Карта\",\"isAvailable\":true,\"eventClick\":\"pay_card\"}"
        val flutter = App.appComponent.flutterServiceProvider.get()
        val bridge = App.appComponent.deepLinkHandlerProvider.get()
        flutter.sessionStore.launch {
            bridge.sendRequest("exampleapp://action/open/screen/payment_direct?amount=$amount&payment_method=" + Uri.encode(method), null)
        }
        var web: PaymentV2WebFragment? = null
        assertTrue("no payment page", AppRun.waitUntil {
            web = main.supportFragmentManager.fragments.filterIsInstance<PaymentV2WebFragment>().firstOrNull()
            web?.view?.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } != null
        })
        return web!!
    }

    @Test
    fun cardPaymentEndsOnTheSuccessScreen() {
        val (main, web, fine) = openPaymentPage()
        val due = (fine["amountToPay"] as Number).toLong()
        val page = shadowOf(web.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl
        val payment = AppRun.backend.table("payments").last()
        assertEquals(AppRun.backend.baseUrl() + "payment/gate/" + payment["id"], page)
        assertEquals(due, (payment["amount"] as Number).toLong())
        assertEquals("CARD", payment["method"])

        // the payer types the card on the gateway's page, which completes the payment and sends the app back
        PaymentRun.asUser("GET", page.removePrefix(AppRun.backend.baseUrl()) + "?card=4111+1111+1111+1111")
        val webView = web.requireView().findViewById<WebView>(R.id.webView)
        assertTrue("the web view loads the app's link", shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "app://payment/done"))

        var success: PaymentV2SuccessFragment? = null
        assertTrue("no success screen", AppRun.waitUntil {
            success = main.supportFragmentManager.fragments.filterIsInstance<PaymentV2SuccessFragment>().firstOrNull { it.view != null }
            success != null
        })
        val texts = success!!.requireView().let { v ->
            listOf(R.id.paymentV2SuccessAmount, R.id.paymentV2SuccessTransaction).map { v.findViewById<TextView>(it)!!.text.toString() }
        }
        assertTrue(texts[0], texts[0].filter { it.isDigit() }.contains(due.toString()))
        assertEquals("tx-" + payment["id"], texts[1])
        assertNotNull(AppRun.backend.table("fines").first { it["id"] == fine["id"] }["paymentId"])
    }

    /**
     * A tax paid in part with kopecks (12.34 ₽, which the app's partial payment sends as 1234): the prepay screen's payment
     * info gives the amount in whole roubles, as the payment screens take it (13 ₽ on the success screen); the payment
     * charges the 1234 kopecks asked and the tax is that much less.
     */
    @Test
    fun taxPaidInPartShowsItsRoubles() {
        val main = AppRun.startMain()
        PaymentRun.asUser("POST", "profile/document/0/inn", "inn=500100732259")
        PaymentRun.asUser("GET", "tax/taxesList")
        val tax = AppRun.backend.table("taxes").first { it["isPartialPaymentAvailable"] == true }
        val info = PaymentRun.asUser("POST", "v1/payment/info", "{\"ids\":[${tax["id"]}],\"partialAmount\":1234}")
        val web = openPaymentPage(main, Regex("\"totalAmount\":(\\d+)").find(info)!!.groupValues[1])
        val page = shadowOf(web.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl
        PaymentRun.asUser("GET", page.removePrefix(AppRun.backend.baseUrl()) + "?card=4111+1111+1111+1111")
        val webView = web.requireView().findViewById<WebView>(R.id.webView)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "app://payment/done")
        var success: PaymentV2SuccessFragment? = null
        assertTrue("no success screen", AppRun.waitUntil {
            success = main.supportFragmentManager.fragments.filterIsInstance<PaymentV2SuccessFragment>().firstOrNull { it.view != null }
            success != null
        })
        val amount = success!!.requireView().findViewById<TextView>(R.id.paymentV2SuccessAmount)!!
        assertEquals(amount.text.toString(), "13", amount.text.toString().filter { it.isDigit() })
        assertTrue("the amount is hidden", AppRun.seen(amount, "tax-part-paid"))
        assertEquals(1234L, (AppRun.backend.table("payments").last()["amount"] as Number).toLong())
        assertEquals(4590L - 1234L, (AppRun.backend.table("taxes").single { it["id"] == tax["id"] }["amount"] as Number).toLong())
    }

    /**
     * A payment left on the gateway's page (its cancel link, no card typed): the gateway sends the app back, the status
     * is failed and the error screen opens, saying that the payment failed; the payment and the fine stay unpaid.
     */
    @Test
    fun paymentLeftOnTheGatewayPageStaysUnpaid() {
        val (main, web, fine) = openPaymentPage()
        val page = shadowOf(web.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl
        PaymentRun.asUser("GET", page.removePrefix(AppRun.backend.baseUrl()) + "?cancel=1")
        val webView = web.requireView().findViewById<WebView>(R.id.webView)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "app://payment/done")
        var error: PaymentV2ErrorFragment? = null
        assertTrue("no error screen", AppRun.waitUntil {
            error = main.supportFragmentManager.fragments.filterIsInstance<PaymentV2ErrorFragment>().firstOrNull { it.view != null }
            error != null
        })
        val header = error!!.requireView().findViewById<TextView>(R.id.paymentV2ErrorHeader)!!
        val description = error!!.requireView().findViewById<TextView>(R.id.paymentV2ErrorDescription)!!.text.toString()
        assertEquals("Оплата не прошла", header.text.toString())
        assertTrue(description, description.startsWith("Платёж отменён") && AppRun.seen(header, "payment-failed"))
        assertEquals(-1L, (AppRun.backend.table("payments").last()["status"] as Number).toLong())
        val stored = AppRun.backend.table("fines").first { it["id"] == fine["id"] }
        assertEquals(null, stored["paymentId"])
        assertEquals(fine["amountToPay"], stored["amountToPay"])
    }

    /**
     * A payment the gateway never sends back: after 5 minutes the error screen (timeout title, the amount); leaving it
     * asks in the cancel sheet, whose yes goes back to the main screen.
     */
    @Test
    fun unconfirmedPaymentEndsOnTheErrorScreenAndCancels() {
        val (main, _, fine) = openPaymentPage()
        val due = (fine["amountToPay"] as Number).toLong()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        var error: PaymentV2ErrorFragment? = null
        assertTrue("no error screen", AppRun.waitUntil {
            error = main.supportFragmentManager.fragments.filterIsInstance<PaymentV2ErrorFragment>().firstOrNull { it.view != null }
            error != null
        })
        val view = error!!.requireView()
        assertEquals(main.getString(R.string.payment_v2_web_failed_timeout_title), view.findViewById<TextView>(R.id.paymentV2ErrorHeader)!!.text.toString())
        val warning = view.findViewById<TextView>(R.id.paymentV2ErrorWarning)!!.text.toString()
        assertTrue(warning, warning.filter { it.isDigit() }.contains(due.toString()))
        assertEquals(null, AppRun.backend.table("fines").first { it["id"] == fine["id"] }["paymentId"])

        main.onBackPressedDispatcher.onBackPressed()
        var sheet: PaymentCancelDialog? = null
        assertTrue("no cancel sheet", AppRun.waitUntil {
            sheet = error!!.childFragmentManager.fragments.filterIsInstance<PaymentCancelDialog>().firstOrNull { it.view != null }
            sheet != null
        })
        val agree = sheet!!.requireView().findViewById<android.view.View>(2131362047)!!
        assertTrue("the sheet shows no question or words", AppRun.texts(sheet!!.requireView()).let { it.size == 3 && it.all(String::isNotBlank) } && AppRun.seen(agree, "payment-cancel"))
        agree.performClick()
        assertTrue("still on the error screen", AppRun.waitUntil {
            main.supportFragmentManager.fragments.none { it is PaymentV2ErrorFragment }
        })
    }

    /** The status rule the payment screen acts on: a payment the backend does not know (status -1) has failed. */
    @Test
    fun unknownPaymentIsFailed() {
        AppRun.startMain()
        val useCase = ru.syredex.android.payment_v2.usecase.PaymentV2UseCase(App.appComponent.apiProvider.get())
        val unknown = kotlinx.coroutines.runBlocking { useCase.execute(ru.syredex.android.payment_v2.usecase.PaymentV2UseCase.PaymentV2Request(999_999)) }
        assertEquals(unnamed.Result.Success(unnamed.CheckPaymentStatusUseCase.CheckPaymentStatusResult.Failed(null)), unknown)
    }
}
