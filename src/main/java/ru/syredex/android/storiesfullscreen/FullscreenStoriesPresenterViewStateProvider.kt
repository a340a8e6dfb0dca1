package ru.syredex.android.storiesfullscreen

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.FullscreenStoriesViewState

open class `FullscreenStoriesPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call creates a new FullscreenStoriesViewState instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = FullscreenStoriesViewState()
}
