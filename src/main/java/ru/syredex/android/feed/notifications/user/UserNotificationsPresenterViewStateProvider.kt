/*
 * Supplies Moxy with a new UserNotificationsViewState on each getViewState call, as the view state
 * for UserNotificationsPresenter.
 */
package ru.syredex.android.feed.notifications.user

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.UserNotificationsViewState

class `UserNotificationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = UserNotificationsViewState()
}
