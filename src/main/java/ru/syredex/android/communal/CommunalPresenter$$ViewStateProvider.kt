package ru.syredex.android.communal

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy builds the presenter's viewState through this class (by name).
 */
class `CommunalPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = CommunalViewState()
}
