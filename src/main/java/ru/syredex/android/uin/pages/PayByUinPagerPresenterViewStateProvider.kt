/*
 * Gives Moxy a new PayByUinPagerViewState, which queues view commands and replays them to a newly
 * attached view.
 */
package ru.syredex.android.uin.pages

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import uinpager.PayByUinPagerViewState

class `PayByUinPagerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        PayByUinPagerViewState()
}
