package ru.syredex.android.profile.top.adding

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new AddingViewState, which keeps the commands sent to AddingView.
 */
open class `AddingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = AddingViewState()
}
