/*
 * Gives Moxy a new PayButtonsViewState as the view state for FinesListPresenter on every call.
 */
package ru.syredex.android.fines.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import unnamed.PayButtonsViewState

class `FinesListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = PayButtonsViewState()
}
