package ru.syredex.android.profile.transport.dc

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ProfileViewState2

/**
 * Hands Moxy a new ProfileViewState2 every time one is requested.
 */
open class `ProfileDcPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ProfileViewState2()
    }
}
