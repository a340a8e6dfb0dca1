package ru.syredex.android.taxes

import android.os.Bundle
import android.os.Looper
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.taxes.details.partialtaxpay.PartialTaxPayDialog

/**
 * Partial payment of a tax (the details screen's dialog): the amount must reach the minimal payment
 * and may not leave less than it unpaid; a valid amount goes back in kopecks.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PartialTaxPayTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    @Test
    fun amountRules() {
        val main = AppRun.startMain()
        var result: Bundle? = null
        main.supportFragmentManager.setFragmentResultListener("REQUEST_KEY_PARTIAL_TAX_PAY_RESULT", main) { _, b -> result = b }
        // the seed's partial tax: 45.90 with a minimal payment of 1.00 (kopecks, as the backend sends them)
        val dialog = PartialTaxPayDialog.newInstance(4590, 100)
        dialog.show(main.supportFragmentManager, null)
        AppRun.waitUntil { dialog.view != null }
        val input = dialog.requireView().findViewById<TextInputLayout>(R.id.tilPayAmount)!!
        val next = dialog.requireView().findViewById<android.widget.Button>(R.id.btnNext)!!
        assertTrue("the next or close is hidden", next.text.isNotBlank() && AppRun.seen(next, "partial-pay")
            && AppRun.seen(dialog.requireView().findViewById(R.id.ivCross)!!, "partial-pay"))
        fun pay(amount: String) {
            input.editText!!.setText(amount)
            dialog.requireView().findViewById<View>(R.id.btnNext)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // the whole-amount preset shows the debt in roubles and puts it into the field as such
        val full = dialog.requireView().findViewById<android.widget.Button>(R.id.btnPartFull)!!
        assertEquals("45,90 ₽", full.text.toString().replace('\u00a0', ' '))
        full.performClick()
        assertEquals("45.90", input.editText!!.text.toString())

        pay("0.50")
        assertEquals(main.getString(2131953685, ""), input.error?.toString())
        pay("45.50")
        assertEquals(main.getString(2131953686, ""), input.error?.toString())
        assertNull(result)

        // an amount with kopecks, as a user types it, comes back whole in kopecks
        pay("12.34")
        assertTrue("no amount came back", AppRun.waitUntil { result != null })
        assertEquals(1234L, result!!.getLong("extra_pay_amount_result"))
    }
}
