/*
 * Supplies FullscreenStoriesViewState as the Moxy view state used for FullscreenStoriesPresenter.
 */
package ru.syredex.android.storiesfullscreen.activity

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FullscreenStoriesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FullscreenStoriesViewState()
}
