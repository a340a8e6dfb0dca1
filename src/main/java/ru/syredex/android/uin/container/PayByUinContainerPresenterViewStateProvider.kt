/*
 * Gives Moxy a new PayByUinContainerViewState, which queues commands for the container view and
 * replays them when a view reattaches.
 */
package ru.syredex.android.uin.container

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import uincontainer.PayByUinContainerViewState

class `PayByUinContainerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        PayByUinContainerViewState()
}
