/*
 * Supplies Moxy with a new DisabledNotificationsViewState on each getViewState call, for
 * DisableNotificationsPresenter.
 */
package ru.syredex.android.feed.osagonotifications.dialogs.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.DisabledNotificationsViewState

class `DisableNotificationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DisabledNotificationsViewState()
}
