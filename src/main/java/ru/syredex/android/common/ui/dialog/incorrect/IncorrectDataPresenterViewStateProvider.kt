/*
 * Gives Moxy a fresh ContentPresenterState whenever it asks for the view state of
 * IncorrectDataPresenter.
 */
package ru.syredex.android.common.ui.dialog.incorrect

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ContentPresenterState

open class `IncorrectDataPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ContentPresenterState()
}
