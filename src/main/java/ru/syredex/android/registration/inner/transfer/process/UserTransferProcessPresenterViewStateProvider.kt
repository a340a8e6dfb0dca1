/*
 * Gives Moxy the view state for UserTransferProcessPresenter, an ErrorDialogViewState, through
 * which the presenter's viewState calls pass.
 */
package ru.syredex.android.registration.inner.transfer.process

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ErrorDialogViewState

open class `UserTransferProcessPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call creates a new ErrorDialogViewState.
     */
    override fun getViewState(): MvpViewState<out MvpView> = ErrorDialogViewState()
}
