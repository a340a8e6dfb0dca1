package ru.syredex.android.profile.transport.pts

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PtsViewState

// Moxy locates this provider by its class name
class `ProfilePtsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new view state on each call. Moxy replays its commands to views that re-attach.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return PtsViewState()
    }
}
