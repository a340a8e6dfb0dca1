/*
 * Gives Moxy a new MainViewState whenever it needs the view-state object for AddTaxDocsPresenter.
 */
package ru.syredex.android.taxes.add.combo

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.MainViewState

@Suppress("unused")
class `AddTaxDocsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = MainViewState()
}
