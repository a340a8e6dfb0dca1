package ru.syredex.android.fines

import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** Pay by UIN, opened by its link from the running app: the UIN typed or scanned finds the debt to pay. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PayByUinTest {
    private val ui = FinesUi()

    @Before
    fun start() = ui.pointAtBackend()

    @After
    fun stop() = ui.backend.stop()

    private fun openPayByUin(main: MainActivity): PayByUinFragment {
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/services/pay_by_order"))).setup()
        return ui.await<PayByUinFragment>(main)
    }

    /** The prepay screen's args, once the search opened it. */
    private fun openedDebt(main: MainActivity): DebtArgs {
        val prepay = ui.await<androidx.fragment.app.Fragment>(main) { it.javaClass.simpleName == "PrepayFragment2" }
        return androidx.core.os.BundleCompat.getParcelable(prepay.requireArguments(), "args_key", DebtArgs::class.java)!!
    }

    /** A typed fine's UIN is found at the backend and opens its payment with the fine's id. */
    @Test
    fun findByNumber() {
        val main = AppRun.startMain()
        val screen = openPayByUin(main)
        assertTrue("the field or the button is hidden", screen.binding.inputLayout.hint!!.isNotBlank() && screen.binding.payButton.text.isNotBlank()
            && AppRun.seen(screen.binding.inputLayout, "pay-by-uin") && AppRun.seen(screen.binding.payButton, "pay-by-uin"))
        screen.binding.inputLayout.editText!!.setText("18810177240000123462")
        screen.binding.payButton.performClick()
        val debt = openedDebt(main)
        assertEquals(listOf(ui.fine("18810177240000123462")["id"].toString().toLong()), debt.fineIds)
    }

    /** The scanner reads the UIN from a payment QR code into the field; searching it opens the fine's payment. */
    @Test
    fun scanQrCode() {
        val main = AppRun.startMain()
        val screen = openPayByUin(main)
        // The device's camera is a stand-in: the permission is granted, and the scanner is handed the code.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        screen.binding.submitIcon.performClick()
        val scanner = ui.await<ru.syredex.android.uin.qr.PayByUinQrScanFragment>(main) { it.view != null }.requireView()
        // the scanner's picture buttons and its file icon show
        val pick = listOf(0x7f0a00f4, 0x7f0a00f5).map { scanner.findViewById<android.widget.TextView>(it)!! }
        assertTrue("the scanner's buttons are hidden", pick.all { it.text.isNotBlank() && AppRun.seen(it, "qr-scan") } && AppRun.seen(scanner.findViewById(0x7f0a0275)!!, "qr-scan"))
        com.budiyev.android.codescanner.CodeScanner.scan(
            "ST00012|Name=ЦАФАП ГИБДД|PersonalAcc=03100643000000017300|Sum=75000|UIN=18810150240000555017",
            com.google.zxing.BarcodeFormat.QR_CODE
        )
        val back = ui.await<PayByUinFragment>(main) { it.view != null && it.binding.inputLayout.editText?.text?.isNotEmpty() == true }
        assertEquals("18810150240000555017", back.binding.inputLayout.editText!!.text.toString())
        back.binding.payButton.performClick()
        val debt = openedDebt(main)
        assertEquals(listOf(ui.fine("18810150240000555017")["id"].toString().toLong()), debt.fineIds)
    }

    /** A UIN typed over a scanned one is the one searched: its fine's payment opens, not the scanned fine's. */
    @Test
    fun typedUinAfterScan() {
        val main = AppRun.startMain()
        val screen = openPayByUin(main)
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        screen.binding.submitIcon.performClick()
        ui.await<ru.syredex.android.uin.qr.PayByUinQrScanFragment>(main) { it.view != null }
        com.budiyev.android.codescanner.CodeScanner.scan("ST00012|Sum=80000|UIN=18810150240000555017", com.google.zxing.BarcodeFormat.QR_CODE)
        val back = ui.await<PayByUinFragment>(main) { it.view != null && it.binding.inputLayout.editText?.text?.isNotEmpty() == true }
        back.binding.inputLayout.editText!!.setText("18810177240000123462")
        back.binding.payButton.performClick()
        val debt = openedDebt(main)
        assertEquals(listOf(ui.fine("18810177240000123462")["id"].toString().toLong()), debt.fineIds)
    }

    /** Pay by order, paid: a UIN whose fine is paid already opens the paid screen, which names that UIN. */
    @Test
    fun paidUinOpensPaidScreen() {
        val main = AppRun.startMain()
        ui.payFine("18810177240000777013")
        val screen = openPayByUin(main)
        screen.binding.inputLayout.editText!!.setText("18810177240000777013")
        screen.binding.payButton.performClick()
        val paid = ui.started(main, ru.syredex.android.order.paid.PayByOrderPaidActivity::class.java)
        val activity = Robolectric.buildActivity(ru.syredex.android.order.paid.PayByOrderPaidActivity::class.java, paid).setup().get()
        val text = activity.findViewById<android.widget.TextView>(ru.syredex.android.R.id.tvDescription)!!.text.toString()
        assertTrue(text, text.contains("18810177240000777013"))
    }

    /** A number of no payee the service knows (its prefix) is refused at once: the field shows its error, nothing is searched. */
    @Test
    fun unknownPrefixIsRefused() {
        val main = AppRun.startMain()
        val screen = openPayByUin(main)
        screen.binding.inputLayout.editText!!.setText("12345678901234567890")
        screen.binding.payButton.performClick()
        ui.waitUntil { screen.binding.inputLayout.error != null }
        assertEquals(main.getString(ru.syredex.android.R.string.common_paybyuin_error), screen.binding.inputLayout.error.toString())
        assertTrue(ui.backend.table("fines").isEmpty())
    }
}
