/*
 * Supplies Moxy with an ActionsViewState as the view state for AddInnPresenter's view.
 */
package ru.syredex.android.taxes.add.inn

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ActionsViewState

class `AddInnPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        ActionsViewState()
}
