/*
 * Answers Moxy's view-state request for WebViewAfterRegistrationPresenter with a newly built
 * WebViewAfterRegistrationViewState on every call, holding no state itself.
 */
package ru.syredex.android.registration.after

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.WebViewAfterRegistrationViewState

class `WebViewAfterRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> {
        return WebViewAfterRegistrationViewState()
    }
}
