/*
 * Gives Moxy the view state for NotEnoughDataPresenter, building a new DialogViewState on each
 * call.
 */
package ru.syredex.android.common.ui.dialog.not_enough

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.DialogViewState

class `NotEnoughDataPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = DialogViewState()
}
