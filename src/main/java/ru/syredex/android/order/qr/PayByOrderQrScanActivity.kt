/*
 * Hosts a camera code scanner and forwards decodes, scan errors and close taps to the presenter.
 * The presenter answers through the view methods: closing the screen, showing an error, returning
 * a UIN, or clearing the decode callback. The scanner is built in onCreate, previews from onResume
 * and releases the camera in onPause, so it must exist before either lifecycle call. A scanned UIN
 * goes back to the caller as the "UIN" extra with RESULT_OK.
 */
package ru.syredex.android.order.qr

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.ScanMode
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter

import ru.syredex.android.R
import ru.syredex.android.common.app.App

class PayByOrderQrScanActivity : MvpAppCompatActivity(R.layout.activity_qr_scan), PayByOrderQrScanView {

    private val presenter: PayByOrderQrScanPresenter by moxyPresenter(factory = PresenterFactory)

    /**
     * Assigned in initScanner from onCreate, before onResume or onPause can touch it.
     */
    private lateinit var codeScanner: CodeScanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initScanner()
    }

    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    override fun onPause() {
        // The camera is freed whenever the screen leaves the foreground, and preview restarts in
        // onResume.
        codeScanner.releaseResources()
        super.onPause()
    }

    private fun initScanner() {
        val scannerView = findViewById<CodeScannerView>(R.id.codeReader)

        codeScanner = CodeScanner(this, scannerView).apply {
            setFormats(supportedFormats)
            isAutoFocusEnabled = true
            camera = CodeScanner.CAMERA_BACK
            setAutoFocusMode(AutoFocusMode.SAFE)
            // Continuous mode keeps decoding after a hit. The presenter clears the decode callback
            // on the first code, so only one code is handled until scanning is restarted.
            setScanMode(ScanMode.CONTINUOUS)
            setAutoFocusInterval(2000L)
            isTouchFocusEnabled = true
            isFlashEnabled = true
            setDecodeCallback { onCodeDecoded(it) }
            setErrorCallback { onScanError(it) }
        }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener { onCloseClick(it) }
    }

    private fun onCodeDecoded(result: Result) {
        presenter.onCodeScanned(result)
    }

    private fun onCloseClick(v: View) {
        presenter.onCloseClick()
    }

    private fun onScanError(exception: Exception) {
        presenter.onScanError()
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * Scanner callbacks can arrive off the main thread, so the dialog is posted to the UI thread.
     */
    override fun showScanError() {
        runOnUiThread { showScanErrorDialog() }
    }

    private fun showScanErrorDialog() {
        MaterialAlertDialogBuilder(this).apply {
            setTitle(R.string.app_error)
            setMessage(R.string.pay_by_order_error_scan)
            setPositiveButton(R.string.app_ok) { di, i -> restartScanning(di, i) }
            // The dialog cannot be cancelled, so its OK button is the only way to dismiss it. That
            // button is also the only path that reinstalls the decode callback.
            setCancelable(false)
        }.create().apply {
            setCanceledOnTouchOutside(false)
        }.show()
    }

    // Scanning resumes once the error dialog is confirmed
    private fun restartScanning(di: DialogInterface, i: Int) {
        // Restores the callback that clearDecodeCallback removed. Without this, no further codes
        // would reach the presenter.
        codeScanner.setDecodeCallback { handleScanResult(it) }
    }

    private fun handleScanResult(result: Result) {
        presenter.onCodeScanned(result)
    }

    override fun onUinScanned(uin: String) {
        runOnUiThread { returnResult(uin) }
    }

    override fun clearDecodeCallback() {
        codeScanner.setDecodeCallback(null)
    }

    private fun returnResult(uin: String) {
        val data = Intent()
        data.putExtra("UIN", uin)
        setResult(Activity.RESULT_OK, data)

        finish()
    }

    /**
     * Used by moxyPresenter to obtain the presenter from the app component.
     */
    private object PresenterFactory : () -> PayByOrderQrScanPresenter {
        override fun invoke(): PayByOrderQrScanPresenter = App.appComponent.payByOrderQrScanPresenter()
    }

    companion object {

        private val supportedFormats: List<BarcodeFormat> = listOf(
            BarcodeFormat.AZTEC,
            BarcodeFormat.QR_CODE,
            BarcodeFormat.CODE_128
        )
    }

}
