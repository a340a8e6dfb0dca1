package ru.syredex.android.taxes.details.partialtaxpayinfo

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PartialTaxPayInfoViewState

// Moxy finds this provider by the presenter's class name
class `PartialTaxPayInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A new view state per call, typed for PartialTaxPayInfoView.
     */
    override fun getViewState(): MvpViewState<out MvpView> = PartialTaxPayInfoViewState()
}
