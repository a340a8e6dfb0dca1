/*
 * Hands Moxy a new ScanFlowViewState as the view state for the toll road details presenter.
 */
package ru.syredex.android.roads.details

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ScanFlowViewState

class `TollRoadDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> {
        return ScanFlowViewState()
    }
}
