/*
 * Gives the info dialog presenter a new InfoViewState2 as its Moxy view state.
 */
package ru.syredex.android.taxes.add.v1.infodialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.InfoViewState2

class `InfoDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        InfoViewState2()
}
