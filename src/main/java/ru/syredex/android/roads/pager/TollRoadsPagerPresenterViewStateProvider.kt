/*
 * Gives Moxy a new TollRoadsPagerViewState to record and replay the pager presenter's view
 * commands.
 */
package ru.syredex.android.roads.pager

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.TollRoadsPagerViewState

open class `TollRoadsPagerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TollRoadsPagerViewState()
}
