package ru.syredex.android.offer.carprice

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider".
class `CarPricePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new CarPriceViewState.
     */
    override fun getViewState(): MvpViewState<out MvpView> = CarPriceViewState()
}
