/*
 * Gives Moxy a new PhoneEmailViewState each time as the view state for
 * SettingsNotificationPresenter.
 */
package ru.syredex.android.settings.notification

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PhoneEmailViewState

class `SettingsNotificationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        PhoneEmailViewState()
}
