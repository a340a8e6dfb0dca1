package ru.syredex.android.registration.inner.organization.bycar

import fy.GetOrganizationByCarViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name.
class `GetOrganizationByCarPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each presenter gets its own view state, which replays commands to a reattached view.
     */
    override fun getViewState(): MvpViewState<out MvpView> =
            GetOrganizationByCarViewState()
}
