package ru.syredex.android.profile.transport.dialog.menu

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import yw.TransportBottomMenuViewState

// Moxy finds this provider by the presenter's class name.
class `TransportBottomMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each presenter gets its own view state, which replays commands to a reattached view.
     */
    override fun getViewState(): MvpViewState<out MvpView> =
            TransportBottomMenuViewState()
}
