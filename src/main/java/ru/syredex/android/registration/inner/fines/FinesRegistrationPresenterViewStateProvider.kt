/*
 * Supplies Moxy with a fresh FinesViewState whenever FinesRegistrationPresenter needs a view state
 * to queue commands for its view.
 */
package ru.syredex.android.registration.inner.fines

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.FinesViewState

class `FinesRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = FinesViewState()
}
