/*
 * Scans a file chosen by URI and hands the outcome to the presenter. Codes come from the
 * presenter's scanLimiter, are decoded to text on the UI context, and each text is passed to
 * parseScanData. The first parsed pair is returned as the result; if there is none, the raw texts
 * are returned instead. finish disables the controls and calls finishScanning only while
 * canCloseScreen is true.
 */
package ru.syredex.android.uin.qr

import android.net.Uri
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.withContext
import unnamed.EventTracker
import unnamed.PayByUinQrScanView
import unnamed.PayByUinResult
import unnamed.Result2

internal class ScanFromFileCoroutine(
    private val presenter: PayByUinQrScanPresenter,
    private val fileUri: Uri,
    private val fromFile: Boolean
) {

    suspend operator fun invoke() {
        val view = presenter.viewState

        view.setControlsEnabled(true)

        // Сбрасывается, когда распознанный результат уже передан дальше.
        val canCloseScreen = BooleanRef().apply { element = true }
        val parsedResults = mutableListOf<Pair<String, String>>()
        // A Failure ends the scan here without returning any result to the presenter.
        val recognized = when (val result = presenter.scanLimiter.resolve(fileUri, fromFile)) {
            is Result2.Success -> result.value
            is Result2.Failure -> {
                view.finishScanning()
                finish(view, canCloseScreen)
                return
            }
        }
        val values = withContext(presenter.uiContext) {
            // Codes are keyed by their decoded text, so when two codes decode to the same text,
            // only the last one is kept.
            recognized.associateBy(PayByUinQrScanPresenter.QrTextDecoder::readText)
        }.onEach { (uin, data) ->
            val parsed = presenter.parseScanData(data)
            // One text can yield several parsed entries, and each entry is paired with the text it
            // came from.
            parsedResults += parsed.map { resultData -> uin to resultData }
        }
        // Only the first pair is returned, in the map's iteration order.
        val found = parsedResults.firstOrNull()
        if (found != null) {
            val (rawText, data) = found
            EventTracker.logEvent(presenter.analytics, 2131952210)
            EventTracker.logEvent(presenter.analytics, 2131952211)
            presenter.returnResult(PayByUinResult(data, listOf(rawText)))
            canCloseScreen.element = false
            view.setControlsEnabled(false)
            return
        }
        if (parsedResults.isEmpty()) {
            // Each decoded text goes to handleRecognizedText, and the result holds null data plus
            // every text; for example, two unparsable codes give a result with two strings.
            values.values.forEach { presenter.handleRecognizedText(it) }
            val events = values.keys.toList()
            presenter.returnResult(PayByUinResult(null, events))
        }

        finish(view, canCloseScreen)
    }

    private fun finish(view: PayByUinQrScanView, canCloseScreen: BooleanRef) {
        if (canCloseScreen.element) view.finishScanning()
        view.setControlsEnabled(false)
    }
}
