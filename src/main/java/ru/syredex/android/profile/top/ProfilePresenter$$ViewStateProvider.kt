package ru.syredex.android.profile.top

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import unnamed.ProfileTopViewState

/**
 * Gives Moxy a ProfileTopViewState as the view state of this presenter.
 */
class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ProfileTopViewState()
}
