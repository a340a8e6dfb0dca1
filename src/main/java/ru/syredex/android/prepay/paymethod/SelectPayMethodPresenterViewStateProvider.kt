/*
 * Gives Moxy a new PayMethodsViewState, which stores the presenter's view commands and replays
 * them to attached views.
 */
package ru.syredex.android.prepay.paymethod

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import paymethodsview.PayMethodsViewState

open class `SelectPayMethodPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        PayMethodsViewState()
}
