package ru.syredex.android.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.MainActivityViewState

// Moxy finds this provider by its class name
open class `MainActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    // A new view state is returned on each call.
    return MainActivityViewState()
  }
}
