/*
 * Supplies Moxy with a ShowDateViewState as the view state that OrderInfoPaidPresenter sends its
 * view commands through.
 */
package ru.syredex.android.fines.details.info.inner.order.paid

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ShowDateViewState

class `OrderInfoPaidPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ShowDateViewState()
}
