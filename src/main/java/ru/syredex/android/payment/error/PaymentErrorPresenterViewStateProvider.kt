/*
 * Gives Moxy a new PaymentViewState7 instance on every getViewState call, acting as the view state
 * factory.
 */
package ru.syredex.android.payment.error

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PaymentViewState7

internal class `PaymentErrorPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentViewState7()
    }
}
