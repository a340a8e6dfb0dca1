/*
 * Hands Moxy a new ListScreenViewState each time getViewState is called, so the presenter's view
 * commands go through it.
 */
package ru.syredex.android.main.popup

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ListScreenViewState

open class `CustomBottomDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ListScreenViewState()
    }
}
