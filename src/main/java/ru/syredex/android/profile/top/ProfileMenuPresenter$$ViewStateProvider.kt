/*
 * Supplies Moxy with a new ProfileMenuViewState on every getViewState call, for
 * ProfileMenuPresenter.
 */
package ru.syredex.android.profile.top

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ProfileMenuViewState

open class `ProfileMenuPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ProfileMenuViewState()
}
