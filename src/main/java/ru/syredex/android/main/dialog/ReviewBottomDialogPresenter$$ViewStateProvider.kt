/*
 * Hands Moxy a new FeedbackViewState each time getViewState is called, so the presenter's view
 * commands go through it.
 */
package ru.syredex.android.main.dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.FeedbackViewState

open class `ReviewBottomDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return FeedbackViewState()
    }

}
