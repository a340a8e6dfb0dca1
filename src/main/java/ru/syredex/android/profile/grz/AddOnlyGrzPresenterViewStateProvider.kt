/*
 * Gives Moxy a new GrzViewState to queue view commands for AddOnlyGrzPresenter.
 */
package ru.syredex.android.profile.grz

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.GrzViewState

open class `AddOnlyGrzPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return GrzViewState()
    }
}
