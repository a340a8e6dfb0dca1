package ru.syredex.android.uin.qr

import android.net.Uri
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import unnamed.ScanData
import unnamed.UinInfo

suspend fun PayByUinQrScanPresenter.onSuccessScan(barcode: ScanData) {
    viewState.setControlsEnabled(false)
    viewState.pauseScanning()
    // Controls are disabled and scanning is paused before parsing starts.
    val result = extractUins(barcode)
    if (result.isNotEmpty()) {
        // Only the first parsed result is returned, together with the raw barcode text.
        val text = result.first()
        analytics.trackEvent(R.string.analytic_onepage_panel_act_qr_bill)
        returnResult(UinInfo(text, listOf(PayByUinQrScanPresenter.readText(barcode))))
    } else if (!tryOpenInnDocument(barcode)) {
        reportUnrecognizedCode(barcode)
        viewState.finishScanning()
    }
}

/**
 * A file or image picked on the scan screen: decoded as the args' file is, then handled as a
 * scanned code.
 */
fun PayByUinQrScanPresenter.onFilePicked(fileUri: Uri?, fromFile: Boolean) {
    fileUri ?: return
    presenterScope.launch {
        onSuccessScan(qrUriResolver.resolve(fileUri, fromFile))
    }
}
