package ru.syredex.android.taxes.details.partialtaxpay

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PartialPrepayViewState

// Moxy finds this provider by the presenter's class name
class `PartialTaxPayPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A new view state per call. It must implement the presenter's view interface.
     */
    override fun getViewState(): MvpViewState<out MvpView> = PartialPrepayViewState()
}
