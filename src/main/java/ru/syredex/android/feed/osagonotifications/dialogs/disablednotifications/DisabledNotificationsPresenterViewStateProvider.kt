/*
 * Supplies Moxy with a new ProfileNotificationsViewState on each getViewState call, as the view
 * state used for DisabledNotificationsPresenter.
 */
package ru.syredex.android.feed.osagonotifications.dialogs.disablednotifications

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ProfileNotificationsViewState

class `DisabledNotificationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ProfileNotificationsViewState()
}
