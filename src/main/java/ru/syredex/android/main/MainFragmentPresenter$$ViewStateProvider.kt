/*
 * Hands Moxy a MainNavViewState to serve as the presenter's view state.
 */
package ru.syredex.android.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.MainNavViewState

open class `MainFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // A new instance on each call, so separate presenters never share queued view commands.
        return MainNavViewState()
    }
}
