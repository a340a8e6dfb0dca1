/*
 * A Moxy view state provider that builds a new InfoViewState3 on every getViewState call.
 */
package ru.syredex.android.taxes.add.v1

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import unnamed.InfoViewState3

class `AddTaxDocsV1Presenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = InfoViewState3()
}
