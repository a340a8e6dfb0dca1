package ru.syredex.android.taxes

import android.content.Intent
import android.net.Uri
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.main.MainActivity
import unnamed.DebtArgs
import unnamed.PayByUinFragment
import unnamed.PaymentType

/** A tax found by its UIN (the add screens' UIN search, opened by its link): the backend finds the tax and its payment opens. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaxUinTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    private fun MainActivity.shown(match: (Fragment) -> Boolean): Fragment? {
        var found: Fragment? = null
        AppRun.waitUntil { supportFragmentManager.fragments.lastOrNull(match)?.also { found = it } != null }
        return found
    }

    @Test
    fun taxUinOpensItsPayment() {
        val main = AppRun.startMain()
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/services/pay_by_order"))).setup()
        val screen = main.shown { it is PayByUinFragment && it.view != null } as PayByUinFragment
        // the seed's land tax of a passport, found by its UIN alone
        screen.binding.inputLayout.editText!!.setText("18209965240000003333")
        screen.binding.payButton.performClick()
        val prepay = main.shown { it.javaClass.simpleName == "PrepayFragment2" }
        assertNotNull("the UIN opened no payment", prepay)
        val debt = BundleCompat.getParcelable(prepay!!.requireArguments(), "args_key", DebtArgs::class.java)!!
        assertEquals(PaymentType.TAX, debt.debtType)
        // the payment names the tax the backend found for this UIN
        val taxId = debt.taxIds.single()
        val tax = AppRun.backend.table("taxes").single { (it["id"] as Number).toLong() == taxId }
        assertEquals("18209965240000003333", tax["ordinanceNumber"])
    }
}
