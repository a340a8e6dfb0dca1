/*
 * Gives Moxy a fresh DocumentsViewState whenever it asks for ReceiptPresenter's view state.
 */
package ru.syredex.android.receipt

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.DocumentsViewState

class `ReceiptPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> {
        return DocumentsViewState()
    }
}
