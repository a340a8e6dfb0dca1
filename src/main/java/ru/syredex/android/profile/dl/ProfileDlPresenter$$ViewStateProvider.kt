/*
 * Gives Moxy a new DashboardViewState each time it asks this provider for the presenter's view
 * state.
 */
package ru.syredex.android.profile.dl

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import unnamed.DashboardViewState

class `ProfileDlPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DashboardViewState()
}
