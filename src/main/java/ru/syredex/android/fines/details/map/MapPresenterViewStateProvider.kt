/*
 * Supplies Moxy with a MapViewState as the view state that MapPresenter sends its view commands
 * through.
 */
package ru.syredex.android.fines.details.map

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.MapViewState

class `MapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MapViewState()
}
