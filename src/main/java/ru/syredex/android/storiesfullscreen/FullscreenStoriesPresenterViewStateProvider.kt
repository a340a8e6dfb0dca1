/*
 * Gives Moxy the view state for FullscreenStoriesPresenter, building a fresh StoriesViewState on
 * each request.
 */
package ru.syredex.android.storiesfullscreen

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.StoriesViewState

open class `FullscreenStoriesPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call creates a new StoriesViewState instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = StoriesViewState()
}
