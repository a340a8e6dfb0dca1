/*
 * Gives Moxy a new ShowTransferCodeViewState each time as the view state for
 * SettingsUserTransferPresenter.
 */
package ru.syredex.android.settings.usertransfer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ShowTransferCodeViewState

class `SettingsUserTransferPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        ShowTransferCodeViewState()
}
