/*
 * Supplies Moxy with a new RestoredCarViewState on each getViewState call, for
 * RestoredCarPresenter.
 */
package ru.syredex.android.feed.osagonotifications.dialogs.restoredcar

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.RestoredCarViewState

class `RestoredCarPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RestoredCarViewState()
}
