/*
 * Supplies Moxy with a new MainViewState2 for the taxes pager presenter on each request.
 */
package ru.syredex.android.taxes.pager

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.MainViewState2

class `TaxesPagerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return MainViewState2()
    }
}
