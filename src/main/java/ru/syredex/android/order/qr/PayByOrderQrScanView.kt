/*
 * Declares the scan screen's Moxy view commands and the view state that forwards each one to the
 * attached view; all run once, through the interface's @OneExecution and the state's
 * OneExecutionStateStrategy, so none is replayed to a view that attaches after it ran.
 */
package ru.syredex.android.order.qr

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.alias.OneExecution
import unnamed.CommandViewState

/**
 * The camera screen that reads a UIN from a QR, Aztec or Code 128 code.
 */
@OneExecution
interface PayByOrderQrScanView : MvpView {

    fun closeScreen()

    fun showScanError()

    fun onUinScanned(uin: String)

    fun clearDecodeCallback()
}

/**
 * Each command's tag is its own method name, so no two commands share a tag.
 */
class PayByOrderQrScanViewState : CommandViewState<PayByOrderQrScanView>(), PayByOrderQrScanView {

    override fun closeScreen() = command("closeScreen", OneExecutionStateStrategy::class.java) { it.closeScreen() }

    override fun showScanError() =
        command("showScanError", OneExecutionStateStrategy::class.java) { it.showScanError() }

    override fun onUinScanned(uin: String) =
        command("onUinScanned", OneExecutionStateStrategy::class.java) { it.onUinScanned(uin) }

    override fun clearDecodeCallback() =
        command("clearDecodeCallback", OneExecutionStateStrategy::class.java) { it.clearDecodeCallback() }
}
