package ru.syredex.android.apprate

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.AppRateViewState

// Moxy finds this provider by the presenter's class name.
class `AppRatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AppRateViewState()
}
