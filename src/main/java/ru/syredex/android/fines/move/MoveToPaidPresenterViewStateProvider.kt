/*
 * Gives Moxy a new MoveToPaidViewState each time the presenter's view state is requested.
 */
package ru.syredex.android.fines.move

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.MoveToPaidViewState

open class `MoveToPaidPresenter$$ViewStateProvider` : ViewStateProvider() {
    
    override fun getViewState(): MvpViewState<out MvpView> = MoveToPaidViewState()
    
}
