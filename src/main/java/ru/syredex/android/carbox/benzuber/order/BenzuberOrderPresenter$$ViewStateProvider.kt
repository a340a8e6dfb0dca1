/*
 * Gives Moxy a new OrderViewState, which the order presenter then uses as its viewState for
 * OrderView calls.
 */
package ru.syredex.android.carbox.benzuber.order

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import orderview.OrderViewState

open class `BenzuberOrderPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return OrderViewState()
    }
}
