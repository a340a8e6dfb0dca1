/*
 * Hands Moxy a new ProfileOrganizationViewState each time getViewState is called.
 */
package ru.syredex.android.profile.organization

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ProfileOrganizationViewState

open class `ProfileOrganizationPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<*> {
        return ProfileOrganizationViewState()
    }
}
