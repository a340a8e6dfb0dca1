/*
 * Gives Moxy a new FineDeleteViewState on each getViewState call, used as the presenter's
 * viewState.
 */
package ru.syredex.android.fines.delete

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FineDeletePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return FineDeleteViewState()
    }
}
