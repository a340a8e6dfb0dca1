package ru.syredex.android.osago

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by the presenter's class name.
class `OsagoMainPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call creates a new state object for OsagoMainView.
        return `OsagoMainView$$State`()
    }
}
