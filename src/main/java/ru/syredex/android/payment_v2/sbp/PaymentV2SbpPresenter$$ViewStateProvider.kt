/*
 * Supplies Moxy with the view state for PaymentV2SbpPresenter and returns a new PaymentViewState4
 * on every call.
 */
package ru.syredex.android.payment_v2.sbp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PaymentViewState4

internal class `PaymentV2SbpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentViewState4()
    }
}
