/*
 * Hands Moxy a new AddOrganizationViewState each time it asks for this presenter's view state.
 */
package ru.syredex.android.registration.inner.organization

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddOrganizationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = AddOrganizationViewState()
}
