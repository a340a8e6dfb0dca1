/*
 * Supplies Moxy with a new ScreenViewState3 on each call, for RemovedCarPresenter.
 */
package ru.syredex.android.feed.osagonotifications.dialogs.removedcar

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ScreenViewState3

class `RemovedCarPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ScreenViewState3()
}
