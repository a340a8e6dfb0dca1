/*
 * Gives Moxy the view state for this presenter; each getViewState call builds a new
 * TaxDetailsViewState.
 */
package ru.syredex.android.taxes.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.TaxDetailsViewState

class `TaxDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TaxDetailsViewState()
    }
}
