/*
 * Gives Moxy a new TollRoadListViewState to record and replay the list presenter's view commands.
 */
package ru.syredex.android.roads.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.TollRoadListViewState

open class `TollRoadListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TollRoadListViewState()
}
