package ru.syredex.android.profile.transport

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import unnamed.PolicyViewState2

/**
 * Gives Moxy a PolicyViewState2 as the view state of this presenter.
 */
class `ProfileTransportPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PolicyViewState2()
}
