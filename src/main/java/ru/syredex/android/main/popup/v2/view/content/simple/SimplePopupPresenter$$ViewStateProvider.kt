/*
 * Supplies Moxy with the view state used by SimplePopupPresenter.
 */
package ru.syredex.android.main.popup.v2.view.content.simple

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PopupViewState

class `SimplePopupPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a fresh PopupViewState.
     */
    override fun getViewState(): MvpViewState<out MvpView> = PopupViewState()
}
