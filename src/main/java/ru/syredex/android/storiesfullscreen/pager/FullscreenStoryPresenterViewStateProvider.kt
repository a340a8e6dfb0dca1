package ru.syredex.android.storiesfullscreen.pager

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.FullscreenStoryViewState

open class `FullscreenStoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call creates a new FullscreenStoryViewState instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = FullscreenStoryViewState()
}
