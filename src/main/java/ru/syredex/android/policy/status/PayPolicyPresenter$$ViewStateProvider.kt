package ru.syredex.android.policy.status

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PayPolicyViewState

// Moxy resolves this provider by its generated name.
class `PayPolicyPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new PayPolicyViewState.
     */
    override fun getViewState(): MvpViewState<out MvpView> = PayPolicyViewState()
}
