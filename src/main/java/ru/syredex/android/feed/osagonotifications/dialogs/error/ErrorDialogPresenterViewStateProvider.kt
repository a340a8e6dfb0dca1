/*
 * Supplies Moxy with a new EmptyViewState on each call, for ErrorDialogPresenter.
 */
package ru.syredex.android.feed.osagonotifications.dialogs.error

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.EmptyViewState

class `ErrorDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = EmptyViewState()
}
