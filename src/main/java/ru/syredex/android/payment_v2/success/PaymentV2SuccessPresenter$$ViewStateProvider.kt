/*
 * Supplies Moxy with the view state for PaymentV2SuccessPresenter and returns a new
 * TransactionViewState on every call.
 */
package ru.syredex.android.payment_v2.success

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.TransactionViewState

class `PaymentV2SuccessPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TransactionViewState()
    }
}
