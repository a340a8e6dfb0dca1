package ru.syredex.android.profile.passport

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PassportViewState2

// Moxy locates this provider by its class name
class `ProfilePassportPresenter$$ViewStateProvider` : ViewStateProvider() {

    /** A new view state on each call. */
    override fun getViewState(): MvpViewState<out MvpView> = PassportViewState2()
}
