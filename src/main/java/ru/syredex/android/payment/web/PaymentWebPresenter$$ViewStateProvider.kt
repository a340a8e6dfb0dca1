/*
 * Hands Moxy a new PaymentViewState on every getViewState call.
 */
package ru.syredex.android.payment.web

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PaymentViewState

open class `PaymentWebPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = PaymentViewState()
}
