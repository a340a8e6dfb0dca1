/*
 * Supplies Moxy with the view state for ChooseCarDialogPresenter.
 */
package ru.syredex.android.osago

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.AddPolicyViewState

class `ChooseCarDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new AddPolicyViewState.
     */
    override fun getViewState(): MvpViewState<out MvpView> = AddPolicyViewState()
}
