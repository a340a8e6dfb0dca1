/*
 * Drives the service screen from a deep link through an SBP payment and checks the backend's last
 * payment. The screen's payment method starts as card; the method sheet switches it to SBP, and
 * then the pay button opens the bank sheet, where a bank is tapped. Each step waits with
 * AppRun.waitUntil for its fragment or view to appear, because the actions complete
 * asynchronously. The steps only work in this order: the method must read "СБП" before the pay
 * button is pressed. The test ends by requiring one SBP payment of 99 in the backend's payments
 * table.
 */
package ru.syredex.android.market

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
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
import ru.syredex.android.deeplink.DeepLinkActivity
import unnamed.MarketScreenFragment
import unnamed.PaymentV2SbpFragment
import unnamed.SelectPaymentMethodDialog
import unnamed.SelectSbpBankDialog

/**
 * The service screen's payment past its job (MarketScreenTest pays by card): SBP chosen in the method sheet, paid in the
 * bank's app tapped in the bank sheet.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ServiceSbpPaymentTest {
    /**
     * Runs AppRun.pointAtBackend before every test in this class; the payments table read at the
     * end comes from AppRun.backend.
     */
    @Before
    fun setUp() = AppRun.pointAtBackend()

    /** SBP chosen in the method sheet: the button opens the bank sheet, and the tapped bank's app pays the option on the SBP screen. */
    @Test
    fun sbpChosenPaysInTheTappedBanksApp() {
        // The main activity starts first. The deep link activity then runs with
        // setIsTaskRoot(false), and the service screen it opens is looked up in main's fragment
        // manager.
        val main = AppRun.startMain()
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/service?id=fines_notify")))
            .also { shadowOf(it.get()).setIsTaskRoot(false) }.setup()
        // The lambda below assigns screen. Only a fragment whose view exists counts, because
        // binding is read from it right after.
        var screen: MarketScreenFragment? = null
        assertTrue("no service screen", AppRun.waitUntil {
            screen = main.supportFragmentManager.fragments.filterIsInstance<MarketScreenFragment>().firstOrNull { it.view != null }
            screen != null
        })
        val binding = screen!!.binding
        // The card method must show first, so the later "СБП" check proves that the sheet changed
        // it.
        assertTrue("no method shown", AppRun.waitUntil { binding.statusText.isShown && binding.statusText.text.toString() == "Банковская карта" })

        binding.statusText.performClick()
        var sheet: SelectPaymentMethodDialog? = null
        // rows is a lambda rather than a value, so each poll reads the list from the sheet's
        // current view.
        val rows = { sheet!!.requireView().findViewById<RecyclerView>(ru.syredex.android.R.id.recyclerView) }
        assertTrue("no method sheet", AppRun.waitUntil {
            sheet = main.supportFragmentManager.fragments.filterIsInstance<SelectPaymentMethodDialog>().firstOrNull { it.view != null }
            // Waits for exactly two method rows. The second row, index 1, is the one tapped as
            // SBP.
            sheet != null && rows().childCount == 2
        })
        rows().getChildAt(1).performClick()
        // Tapping the row only checks its radio button. The screen's method changes only after the
        // confirm button below.
        assertTrue(AppRun.waitUntil { rows().getChildAt(1).findViewById<RadioButton>(0x7f0a0425).isChecked })
        sheet!!.requireView().findViewById<Button>(ru.syredex.android.R.id.confirm_button).performClick()
        assertTrue("SBP not chosen", AppRun.waitUntil { binding.statusText.text.toString() == "СБП" })

        // With SBP chosen, the pay button leads to the bank sheet rather than to a payment.
        binding.button.performClick()
        var banks: RecyclerView? = null
        assertTrue("no bank sheet", AppRun.waitUntil {
            // Looks for the bank sheet among top-level fragments first, then among the service
            // screen's child fragments.
            val bankSheet = main.supportFragmentManager.fragments.filterIsInstance<SelectSbpBankDialog>().firstOrNull()
                ?: main.supportFragmentManager.fragments.filterIsInstance<MarketScreenFragment>().firstOrNull()
                    ?.childFragmentManager?.fragments?.filterIsInstance<SelectSbpBankDialog>()?.firstOrNull()
            // At least two bank rows must be bound before one of them is tapped. The last
            // clickable row is then used.
            banks = bankSheet?.view?.findViewById(2131362877)
            (banks?.childCount ?: 0) >= 2
        })
        (0 until banks!!.childCount).map { banks!!.getChildAt(it) }.last { it.hasOnClickListeners() }.performClick()
        assertTrue("no SBP screen", AppRun.waitUntil {
            main.supportFragmentManager.fragments.any { it is PaymentV2SbpFragment && it.view != null }
        })
        // The payment row is written asynchronously, so the test waits for it before reading the
        // last entry.
        assertTrue("no payment", AppRun.waitUntil { AppRun.backend.table("payments").isNotEmpty() })
        val payment = AppRun.backend.table("payments").last()
        assertEquals(99L, (payment["amount"] as Number).toLong())
        assertEquals("SBP", payment["method"])
    }
}
