/*
 * Gives Moxy an AuthViewState as the view state for PayByUinPresenter.
 */
package ru.syredex.android.uin

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.AuthViewState

class `PayByUinPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return AuthViewState()
    }
}
