package ru.syredex.android.taxes.details.status

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PaymentViewState

// Moxy finds this provider by the presenter's class name
class `AboutTaxStatusPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new PaymentViewState per call for AboutTaxStatusView's commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = PaymentViewState()
}
