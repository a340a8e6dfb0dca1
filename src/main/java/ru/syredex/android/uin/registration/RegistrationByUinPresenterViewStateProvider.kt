/*
 * Gives Moxy a fresh RegistrationByUinViewState, the state object between
 * RegistrationByUinPresenter and its view.
 */
package ru.syredex.android.uin.registration

import bt.RegistrationByUinViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RegistrationByUinPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        RegistrationByUinViewState()
}
