/*
 * Gives Moxy a new SetupViewState each time as SettingsPresenter's view state.
 */
package ru.syredex.android.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.SetupViewState

class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        SetupViewState()
}
