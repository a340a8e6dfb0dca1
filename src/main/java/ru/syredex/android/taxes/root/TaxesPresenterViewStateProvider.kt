/*
 * Gives Moxy a new TaxesViewState on every call when it asks for the view state of TaxesPresenter.
 */
package ru.syredex.android.taxes.root

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.TaxesViewState

class `TaxesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TaxesViewState()
}
