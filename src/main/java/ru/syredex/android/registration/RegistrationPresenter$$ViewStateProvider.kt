/*
 * Each getViewState call builds a separate RegistrationViewState, so no view state object is
 * shared between presenter instances.
 */
package ru.syredex.android.registration

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new RegistrationViewState for RegistrationPresenter.
 */
class `RegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> {
        return RegistrationViewState()
    }
}
