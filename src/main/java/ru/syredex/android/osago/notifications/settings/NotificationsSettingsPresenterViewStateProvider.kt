/*
 * Gives Moxy the view state for NotificationsSettingsPresenter and returns a new
 * NotificationsSettingsViewState on each call.
 */
package ru.syredex.android.osago.notifications.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import settings.NotificationsSettingsViewState

class `NotificationsSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    public override fun getViewState(): MvpViewState<out MvpView> {
        return NotificationsSettingsViewState()
    }
}
