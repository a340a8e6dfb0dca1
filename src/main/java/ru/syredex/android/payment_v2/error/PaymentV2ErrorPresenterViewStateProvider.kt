/*
 * Gives the error presenter a PaymentMvpViewState, which keeps the commands sent to viewState and
 * replays them to views that attach.
 */
package ru.syredex.android.payment_v2.error

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PaymentMvpViewState

class `PaymentV2ErrorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PaymentMvpViewState()
}
