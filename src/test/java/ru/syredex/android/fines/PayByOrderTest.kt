package ru.syredex.android.fines

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.main.MainActivity
import ru.syredex.android.order.find.PayByOrderFindActivity
import ru.syredex.android.order.paid.PayByOrderPaidActivity
import unnamed.PayByUinFragment
import java.net.HttpURLConnection
import java.net.URL

/** Pay by order from the running app: a paid UIN's paid screen goes on to the document the fine was found by. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PayByOrderTest {
    private val ui = FinesUi()

    @Before
    fun start() = ui.pointAtBackend()

    @After
    fun stop() = ui.backend.stop()

    /**
     * Paid, then find: searching a paid camera fine brings its car (found by its STS) into the profile; the paid screen
     * goes on to the find screen naming that STS, whose OK opens the fines tab.
     */
    @Test
    fun paidUinFindsItsCar() {
        val main = AppRun.startMain()
        ui.payFine("18810177240000123451")
        // payFine's own search added the car at the backend: it is taken away, so the app's search brings it anew.
        ui.backend.table("cars").forEach {
            (URL(ui.backend.baseUrl() + "profile/car/" + it["id"]).openConnection() as HttpURLConnection).run { requestMethod = "DELETE"; inputStream.close() }
        }
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/services/pay_by_order"))).setup()
        val screen = ui.await<PayByUinFragment>(main)
        screen.binding.inputLayout.editText!!.setText("18810177240000123451")
        screen.binding.payButton.performClick()
        val paid = Robolectric.buildActivity(PayByOrderPaidActivity::class.java, ui.started(main, PayByOrderPaidActivity::class.java)).setup().get()
        val next = paid.findViewById<TextView>(R.id.bottomBar)!!
        org.junit.Assert.assertTrue("the paid screen's button is hidden", next.text.isNotBlank() && AppRun.seen(next, "order-paid"))
        next.performClick()
        val find = Robolectric.buildActivity(PayByOrderFindActivity::class.java, ui.started(main, PayByOrderFindActivity::class.java)).setup().get()
        assertEquals("77 01 123456", find.findViewById<TextView>(R.id.tvNumber)!!.text.toString())
        find.findViewById<View>(R.id.tvOk)!!.performClick()
        assertEquals("tag_fines", ui.started(main, MainActivity::class.java).getStringExtra("extra_tag"))
    }

    /** The order scanner handed a bar code of a known prefix but neither 20 nor 60 characters says so; its OK scans again. */
    @Test
    fun scannedCodeOfOtherLengthShowsTheError() {
        AppRun.startMain()
        val scan = Robolectric.buildActivity(ru.syredex.android.order.qr.PayByOrderQrScanActivity::class.java).setup().get()
        com.budiyev.android.codescanner.CodeScanner.scan("188101772400001234", com.google.zxing.BarcodeFormat.CODE_128)
        var dialog: androidx.appcompat.app.AlertDialog? = null
        org.junit.Assert.assertTrue("no scan error", ui.waitUntil {
            dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog
            dialog?.isShowing == true && dialog!!.findViewById<TextView>(android.R.id.message)?.text == scan.getString(R.string.pay_by_order_error_scan)
        })
        dialog!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ui.waitUntil { !dialog!!.isShowing }
        com.budiyev.android.codescanner.CodeScanner.scan("18810177240000123451", com.google.zxing.BarcodeFormat.CODE_128)
        org.junit.Assert.assertTrue(ui.waitUntil { scan.isFinishing })
        assertEquals("18810177240000123451", org.robolectric.Shadows.shadowOf(scan).resultIntent.getStringExtra("UIN"))
    }
}
