/*
 * Supplies Moxy with a new MoveToPaidTaxViewState, through which the presenter's viewState calls
 * reach attached views.
 */
package ru.syredex.android.taxes.details.movetopaid

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.MoveToPaidTaxViewState

class `MoveToPaidTaxPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        MoveToPaidTaxViewState()
}
