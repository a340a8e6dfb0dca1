/*
 * A Moxy view state provider that builds a new AuthViewState on every getViewState call.
 */
package ru.syredex.android.taxes.add.uin

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import unnamed.AuthViewState

class `AddByUinPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AuthViewState()
}
