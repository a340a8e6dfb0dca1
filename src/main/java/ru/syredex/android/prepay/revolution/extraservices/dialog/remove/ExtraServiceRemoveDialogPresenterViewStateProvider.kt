/*
 * Gives Moxy a new RemoveDialogViewState on every request for the removal dialog presenter's view
 * state.
 */
package ru.syredex.android.prepay.revolution.extraservices.dialog.remove

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.RemoveDialogViewState

class `ExtraServiceRemoveDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return RemoveDialogViewState()
    }
}
