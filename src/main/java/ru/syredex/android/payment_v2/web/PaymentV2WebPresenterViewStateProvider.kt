/*
 * Supplies Moxy with the payment web presenter's view state, a fresh WebViewState2 on each call.
 */
package ru.syredex.android.payment_v2.web

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.WebViewState2

class `PaymentV2WebPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return WebViewState2()
    }
}
