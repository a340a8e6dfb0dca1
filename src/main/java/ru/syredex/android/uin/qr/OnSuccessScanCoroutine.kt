package ru.syredex.android.uin.qr

import ru.syredex.android.R
import unnamed.ScanResult
import unnamed.ez7
import unnamed.trackEvent

suspend fun PayByUinQrScanPresenter.onSuccessScan(barcode: ez7) {
    viewState.setControlsEnabled(false)
    viewState.pauseScanning()
    // Controls are disabled and scanning is paused before parsing starts.
    val result = parseBarcodes(barcode)
    if (result.isNotEmpty()) {
        // Only the first parsed result is returned, together with the raw barcode text.
        val text = result.first()
        messages.trackEvent(R.string.analytic_onepage_panel_act_qr_bill)
        returnResult(ScanResult(text, listOf(PayByUinQrScanPresenter.readText(barcode))))
    } else if (!lookupInn(barcode)) {
        handleRecognizedText(barcode)
        viewState.finishScanning()
    }
}
