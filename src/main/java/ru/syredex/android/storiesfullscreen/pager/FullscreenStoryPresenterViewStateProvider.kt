package ru.syredex.android.storiesfullscreen.pager

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.FullscreenStoryView

open class `FullscreenStoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call creates a new FullscreenStoryView (the page's view state) instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = FullscreenStoryView()
}
