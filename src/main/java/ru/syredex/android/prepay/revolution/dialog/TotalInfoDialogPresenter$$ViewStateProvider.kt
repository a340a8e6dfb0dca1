/*
 * Gives Moxy a new TotalInfoDialogViewState instance for the total-info dialog presenter on each
 * getViewState call.
 */
package ru.syredex.android.prepay.revolution.dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.TotalInfoDialogViewState

open class `TotalInfoDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = TotalInfoDialogViewState()
}
