package ru.syredex.android.registration

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ProgressContentViewState

/**
 * Gives Moxy a new ProgressContentViewState for RegistrationPresenter.
 */
class `RegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> {
        return ProgressContentViewState()
    }
}
