package ru.syredex.android.profile.top.bottomadding

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ProfileBottomAddingViewState

// Moxy finds this provider by the presenter's class name.
class `ProfileBottomAddingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ProfileBottomAddingViewState()
}
