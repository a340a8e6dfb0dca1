/*
 * Supplies Moxy with a PassportViewState as the view state for AddPassportPresenter's view.
 */
package ru.syredex.android.taxes.add.passport

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PassportViewState

class `AddPassportPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        PassportViewState()
}
