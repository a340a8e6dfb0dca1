/*
 * Hands Moxy a new AddInnViewState whenever it asks for this presenter's view state.
 */
package ru.syredex.android.taxes.add

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddInnPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = AddInnViewState()
}
