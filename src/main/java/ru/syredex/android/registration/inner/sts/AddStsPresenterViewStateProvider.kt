/*
 * Gives Moxy a new AddStsViewState whenever it needs this presenter's view state.
 */
package ru.syredex.android.registration.inner.sts

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AddStsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = AddStsViewState()
}
