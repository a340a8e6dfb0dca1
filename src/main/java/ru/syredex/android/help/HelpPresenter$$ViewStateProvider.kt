package ru.syredex.android.help

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.HelpViewState

/**
 * Gives Moxy a HelpViewState as the view state for HelpPresenter.
 */
open class `HelpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return HelpViewState()
    }
}
