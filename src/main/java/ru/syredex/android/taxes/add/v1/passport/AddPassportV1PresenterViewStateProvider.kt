/*
 * Gives the passport presenter a new PassportViewState as its Moxy view state.
 */
package ru.syredex.android.taxes.add.v1.passport

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PassportViewState

class `AddPassportV1Presenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PassportViewState()
}
