/*
 * Supplies Moxy with a new PaymentPreSuccessViewState on every getViewState call.
 */
package ru.syredex.android.payment.presuccess

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PaymentPreSuccessViewState

open class `PaymentPreSuccessPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = PaymentPreSuccessViewState()
}
