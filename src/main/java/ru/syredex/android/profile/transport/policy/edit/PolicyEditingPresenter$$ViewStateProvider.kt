package ru.syredex.android.profile.transport.policy.edit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PolicyEditingViewState

// Moxy locates this provider by its generated class name
class `PolicyEditingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call returns a new view state instance.
        return PolicyEditingViewState()
    }
}
