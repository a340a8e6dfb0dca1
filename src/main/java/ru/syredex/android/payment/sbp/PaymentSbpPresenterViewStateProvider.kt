package ru.syredex.android.payment.sbp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PaymentSbpViewState

/**
 * Supplies a new PaymentSbpViewState on each call.
 */
open class `PaymentSbpPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = PaymentSbpViewState()
}
