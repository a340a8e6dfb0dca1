/*
 * Gives Moxy a new ProfileInnViewState that queues view commands for ProfileInnPresenter.
 */
package ru.syredex.android.profile.inn

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ProfileInnViewState

open class `ProfileInnPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ProfileInnViewState()
    }
}
