/*
 * Gives the pre-success presenter a PaymentV2PreSuccessViewState, whose commands Moxy keeps and
 * replays to attached views.
 */
package ru.syredex.android.payment_v2.presuccess

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PaymentV2PreSuccessViewState

class `PaymentV2PreSuccessPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PaymentV2PreSuccessViewState()
}
