/*
 * Gives Moxy an AddInnHelpViewState to hold and replay commands for AddInnHelpPresenter's view.
 */
package ru.syredex.android.taxes.add.inn.help

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.AddInnHelpViewState

class `AddInnHelpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        AddInnHelpViewState()
}
