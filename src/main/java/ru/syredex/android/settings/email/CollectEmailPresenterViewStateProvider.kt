/*
 * Gives Moxy a new EmailViewState each time as CollectEmailPresenter's view state.
 */
package ru.syredex.android.settings.email

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.EmailViewState

class `CollectEmailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        EmailViewState()
}
