package ru.syredex.android.payment

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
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
import ru.syredex.android.main.MainActivity
import unnamed.PaymentV2SbpFragment
import unnamed.SelectSbpBankDialog
import unnamed.PaymentV2SuccessFragment
import java.time.Duration

/**
 * Paying by SBP: the payment link with the SBP method and the bank's app opens the SBP screen, which creates the
 * payment at the backend (an SBP payment) and hands its link to the bank's app; once the bank's app has paid it, the
 * awaited status opens the success screen and the fine is paid.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SbpPaymentTest {
    @Before
    fun before() = AppRun.pointAtBackend()

    /** The SBP screen a payment link opens for a car's fine, and the payment link the screen handed to the bank's app. */
    private class Opened(val main: MainActivity, val screen: PaymentV2SbpFragment, val fine: Map<String, Any?>, val link: String)

    private fun openSbpScreen(): Opened {
        val main = AppRun.startMain()
        val fine = PaymentRun.carFineInCart()

        val method = "{\"paymentMethod\":\"SBP\",\"isDefault\":false,\"iconUrl\":\"\",\"title\":\"СБП\",\"isAvailable\":true,\"eventClick\":\"pay_sbp\"}"
        val bank = "{\"packageName\":\"ru.bank.one\",\"bankName\":\"Банк 1\",\"logoUrl\":\"\",\"scheme\":\"bank100000000001\",\"isInstalledApp\":true}"
        val flutter = App.appComponent.flutterServiceProvider.get()
        val bridge = App.appComponent.deepLinkHandlerProvider.get()
        flutter.sessionStore.launch {
            bridge.sendRequest("exampleapp://action/open/screen/payment_direct?amount=${fine["amountToPay"]}&payment_method=" + Uri.encode(method) +
                "&bank_info=" + Uri.encode(bank), null)
        }
        var sbp: PaymentV2SbpFragment? = null
        assertTrue("no SBP screen", AppRun.waitUntil {
            sbp = main.supportFragmentManager.fragments.filterIsInstance<PaymentV2SbpFragment>().firstOrNull { it.view != null }
            sbp != null
        })
        return Opened(main, sbp!!, fine, bankAppOpened(main))
    }

    /** The link the screen last handed to a bank's app (or to what opens it). */
    private fun bankAppOpened(main: MainActivity): String {
        var opened: Intent? = null
        assertTrue("the bank's app was not opened", AppRun.waitUntil {
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.also { opened = it } != null
        })
        return opened!!.dataString!!
    }

    @Test
    fun sbpPaymentEndsOnTheSuccessScreen() {
        val opened = openSbpScreen()
        val (main, fine, link) = Triple(opened.main, opened.fine, opened.link)
        val due = (fine["amountToPay"] as Number).toLong()
        // the payment, at the backend an SBP payment waiting for the bank; its link went to the bank's app
        val payment = AppRun.backend.table("payments").last()
        assertEquals("SBP", payment["method"])
        assertEquals(1L, (payment["status"] as Number).toLong())
        assertEquals(AppRun.backend.baseUrl() + "payment/gate/" + payment["id"], link)
        val screen = opened.screen.requireView()
        assertEquals("Банк 1", screen.findViewById<TextView>(R.id.paymentV2SbpBankName)!!.text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.paymentV2SbpAmount)!!.text.filter { it.isDigit() }.contains(due.toString()))

        // the bank's app pays; the screen learns it at its next status check
        PaymentRun.asUser("GET", "$link?pay=1")
        assertTrue("no success screen", AppRun.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            main.supportFragmentManager.fragments.any { it is PaymentV2SuccessFragment && it.view != null }
        })
        assertEquals(0L, (AppRun.backend.table("payments").last()["status"] as Number).toLong())
        assertEquals("paid", AppRun.backend.table("fines").first { it["id"] == fine["id"] }["fineStatus"])
    }

    /** The screen's bank button: the bank sheet lists the banks, and the tapped one gets the same payment's link. */
    @Test
    fun anotherBankFromTheSheetGetsTheLink() {
        val opened = openSbpScreen()
        opened.screen.requireView().findViewById<View>(R.id.paymentV2SbpSelectBank)!!.performClick()
        var list: RecyclerView? = null
        assertTrue("no bank sheet with banks", AppRun.waitUntil {
            val sheet = opened.screen.childFragmentManager.fragments.filterIsInstance<SelectSbpBankDialog>().firstOrNull()
            list = sheet?.view?.findViewById(2131362877)
            (list?.adapter?.itemCount ?: 0) >= 2 && list!!.childCount >= 2
        })
        (0 until list!!.childCount).map { list!!.getChildAt(it) }.last { AppRun.texts(it).contains("Банк 2") }.performClick()
        assertEquals(opened.link, bankAppOpened(opened.main))
        assertEquals("Банк 2", opened.screen.presenter.appInfo?.bankName)
        assertEquals(1, AppRun.backend.table("payments").size)
    }
}
