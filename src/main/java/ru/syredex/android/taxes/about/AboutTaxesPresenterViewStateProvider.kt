/*
 * Gives Moxy a new AboutTaxesViewState whenever it needs the view-state object for
 * AboutTaxesPresenter.
 */
package ru.syredex.android.taxes.about

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.AboutTaxesViewState

@Suppress("unused")
class `AboutTaxesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = AboutTaxesViewState()
}
