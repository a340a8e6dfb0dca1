/*
 * Gives Moxy a new PayByUinQrScanViewState each time the presenter's view state is requested.
 */
package ru.syredex.android.uin.qr

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PayByUinQrScanViewState

class `PayByUinQrScanPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PayByUinQrScanViewState()
    }
}
