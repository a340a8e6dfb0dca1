/*
 * Gives Moxy a new StatusViewState whenever HasNotMyFinePresenter needs a view state.
 */
package ru.syredex.android.fines.list.dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.StatusViewState

class `HasNotMyFinePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return StatusViewState()
    }
}
