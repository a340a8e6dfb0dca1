package ru.syredex.android.prepay.revolution.extraservices.marketscreen

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PaymentViewState6

/**
 * Supplies Moxy with the service screen's view state (PaymentViewState6) for MarketPresenter.
 */
class `MarketPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PaymentViewState6()
}
