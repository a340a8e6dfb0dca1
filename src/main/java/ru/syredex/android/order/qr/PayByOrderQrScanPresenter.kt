/*
 * Validates a scanned code according to its barcode format. It either hands a UIN to the view or
 * reports a failure. Every scan first clears the view's decode callback, so later codes are
 * ignored until the view reinstalls it. Successes record an analytics event. Failures show an
 * error, send the format and text to the model, and record a failure event.
 */
package ru.syredex.android.order.qr

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

import unnamed.EventTracker as AnalyticsManager
import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.order.OrderModel

class PayByOrderQrScanPresenter(
    private val model: OrderModel,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<PayByOrderQrScanView>() {

    override fun onFirstViewAttach() {
        analyticsManager.trackEvent(R.string.event_pay_by_order_qr_screen)
    }

    fun onCloseClick() {
        viewState.closeScreen()
    }

    fun onScanError() {
        viewState.showScanError()
    }

    fun onCodeScanned(result: Result) {
        // Cleared before handling, so continuous scanning cannot deliver duplicates while this
        // result is processed.
        viewState.clearDecodeCallback()
        handleResult(result)
    }

    private fun handleResult(result: Result) {
        when (result.barcodeFormat) {
            // AZTEC codes are searched for "docIdx" fields and QR codes for "uin" fields.
            BarcodeFormat.AZTEC -> handleTaggedCode(result, "docIdx")
            BarcodeFormat.QR_CODE -> handleTaggedCode(result, "uin")
            BarcodeFormat.CODE_128 -> handleQrCode(result)
            // The scanner decodes only the three formats above.
            else -> Unit
        }
    }

    /**
     * Handles CODE_128 results. For example, a 20-character text beginning "182" is passed
     * unchanged.
     */
    private fun handleQrCode(result: Result) {
        val text = result.text

        // Only codes with one of the known UIN prefixes are accepted
        if (!text.startsWith("188") &&
            !text.startsWith("182")) {
            return showFailure(result)
        }

        // A 20-character text is passed whole; a 60-character one yields its first 20 characters.
        // Any other length is reported as a failure.
        when (text.length) {
            20 -> {
                trackScanSuccess()

                viewState.onUinScanned(text)
            }
            60 -> {
                trackScanSuccess()

                val uin = text.take(20)

                viewState.onUinScanned(uin)
            }
            else -> showFailure(result)
        }
    }

    // Takes the "|"-separated fields that start with the tag and keeps only their digits
    private fun handleTaggedCode(result: Result, tag: String) {
        val text = result.text

        // If this check passes, the first field always matches, so at least one UIN is emitted.
        if (!text.startsWith(tag)) {
            return showFailure(result)
        }

        // Each matching field emits its own UIN and success event. For example, "uin=00123|sum=5"
        // with tag "uin" yields "00123".
        text.split("|")
            .filter { it.startsWith(tag) }
            .forEach {
                trackScanSuccess()

                val uin = it.filter(Char::isDigit)

                viewState.onUinScanned(uin)
            }
    }

    private fun showFailure(result: Result) {
        viewState.showScanError()

        // The format name and raw text are joined, and the upload is started without waiting for
        // its outcome.
        submitCode(result.barcodeFormat.name + "  \n " + result.text)

        trackScanFailed()
    }

    private fun submitCode(value: String) {
        model.sendScannedCode(value).subscribe()
    }

    private fun trackScanFailed() {
        analyticsManager.trackEvent(R.string.event_pay_by_order_qr_screen_fail)
    }

    private fun trackScanSuccess() {
        analyticsManager.trackEvent(R.string.event_pay_by_order_qr_screen_success)
    }

    companion object
}
