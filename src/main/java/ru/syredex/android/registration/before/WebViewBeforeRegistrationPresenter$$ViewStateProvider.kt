/*
 * Hands Moxy a new WebViewBeforeRegistrationViewState on each call, cast to the general
 * MvpViewState type, with the unchecked-cast warning suppressed for that cast.
 */
package ru.syredex.android.registration.before

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.WebViewBeforeRegistrationViewState

class `WebViewBeforeRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    @Suppress("UNCHECKED_CAST")
    public override fun getViewState(): MvpViewState<out MvpView> {
        return WebViewBeforeRegistrationViewState() as MvpViewState<out MvpView>
    }
}
