/*
 * Supplies Moxy with a new RestoredNotificationsViewState on each getViewState call, the view
 * state for RestoredNotificationsPresenter.
 */
package ru.syredex.android.feed.osagonotifications.dialogs.restorednotifications

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.RestoredNotificationsViewState

class `RestoredNotificationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RestoredNotificationsViewState()
}
