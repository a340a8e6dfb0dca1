/*
 * Creates a new SettingsAutoPaymentView each time getViewState is called and returns it as the
 * view state.
 */
package ru.syredex.android.main

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.MvpView

class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SettingsAutoPaymentView()
    }
}
