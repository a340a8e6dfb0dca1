/*
 * Gives Moxy a new PayByOrderFindViewState as this presenter's view state.
 */
package ru.syredex.android.order.find

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PayByOrderFindPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PayByOrderFindViewState()
}
