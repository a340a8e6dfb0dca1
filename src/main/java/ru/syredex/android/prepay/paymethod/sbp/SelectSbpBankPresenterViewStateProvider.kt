package ru.syredex.android.prepay.paymethod.sbp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.SelectSbpBankViewState

// Moxy finds this provider through its class name.
open class `SelectSbpBankPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new view state instance on each call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = SelectSbpBankViewState()
}
