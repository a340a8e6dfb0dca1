/*
 * Gives Moxy a fresh PayByOrderQrScanViewState to hold commands sent to
 * PayByOrderQrScanPresenter's view.
 */
package ru.syredex.android.order.qr

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PayByOrderQrScanPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PayByOrderQrScanViewState()
}
