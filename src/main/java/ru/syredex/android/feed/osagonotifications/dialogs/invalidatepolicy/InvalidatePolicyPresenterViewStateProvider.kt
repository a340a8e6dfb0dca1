/*
 * Supplies Moxy with a new CloseViewState on each getViewState call, for
 * InvalidatePolicyPresenter.
 */
package ru.syredex.android.feed.osagonotifications.dialogs.invalidatepolicy

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.CloseViewState

class `InvalidatePolicyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CloseViewState()
}
