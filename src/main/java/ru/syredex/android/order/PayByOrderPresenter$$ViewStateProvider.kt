/*
 * Supplies Moxy with a new PayByOrderViewState on every call, which serves as this presenter's
 * view state.
 */
package ru.syredex.android.order

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PayByOrderPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PayByOrderViewState()
    }

}
