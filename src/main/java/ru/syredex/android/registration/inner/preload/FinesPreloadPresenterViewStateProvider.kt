package ru.syredex.android.registration.inner.preload

import finespreload.FinesPreloadViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name
class `FinesPreloadPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A new FinesPreloadViewState is created on every call; none is cached.
     */
    override fun getViewState(): MvpViewState<out MvpView> = FinesPreloadViewState()
}
