package ru.syredex.android.profile.transport.dc

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ProfileViewState

/**
 * Hands Moxy a new ProfileViewState every time one is requested.
 */
open class `ProfileDcPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ProfileViewState()
    }
}
