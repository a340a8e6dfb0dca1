/*
 * Supplies Moxy with the view state for ExtraServiceDialogPresenter, returning a new
 * MarketScreenViewState on every getViewState call.
 */
package ru.syredex.android.prepay.revolution.extraservices.dialog.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.MarketScreenViewState

class `ExtraServiceDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return MarketScreenViewState()
    }
}
