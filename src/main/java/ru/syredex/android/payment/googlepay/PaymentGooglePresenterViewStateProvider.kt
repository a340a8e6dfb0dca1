/*
 * Supplies Moxy with a fresh PaymentGoogleView state object that records view commands for
 * PaymentGooglePresenter.
 */
package ru.syredex.android.payment.googlepay

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentGooglePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PaymentGoogleView$$State`()
    }
}
