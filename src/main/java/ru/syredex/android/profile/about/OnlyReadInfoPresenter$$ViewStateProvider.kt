/*
 * Gives Moxy a new ContentViewState2 each time it asks this provider for the presenter's view
 * state.
 */
package ru.syredex.android.profile.about

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import unnamed.ContentViewState2

class `OnlyReadInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ContentViewState2()
}
