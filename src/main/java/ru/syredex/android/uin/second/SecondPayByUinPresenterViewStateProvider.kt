/*
 * Gives Moxy a new SecondPayByUinViewState, which queues view commands and replays them when a
 * view reattaches.
 */
package ru.syredex.android.uin.second

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import uinsecond.SecondPayByUinViewState

class `SecondPayByUinPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        SecondPayByUinViewState()
}
