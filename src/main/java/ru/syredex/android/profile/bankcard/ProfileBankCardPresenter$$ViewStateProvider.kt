/*
 * Gives Moxy a new BankCardViewState each time it asks this provider for the presenter's view
 * state.
 */
package ru.syredex.android.profile.bankcard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import unnamed.BankCardViewState

class `ProfileBankCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = BankCardViewState()
}
