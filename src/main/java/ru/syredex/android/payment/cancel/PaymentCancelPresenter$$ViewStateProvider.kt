/*
 * Supplies the view state for PaymentCancelPresenter, building a new ActionViewState on each
 * getViewState call.
 */
package ru.syredex.android.payment.cancel

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ActionViewState

class `PaymentCancelPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ActionViewState()
}
