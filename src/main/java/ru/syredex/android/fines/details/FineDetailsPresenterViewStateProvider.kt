/*
 * Supplies Moxy with the view state for FineDetailsPresenter, creating a new
 * SimplePayButtonViewState on every call.
 */
package ru.syredex.android.fines.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.SimplePayButtonViewState

class `FineDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SimplePayButtonViewState()
    }
}
