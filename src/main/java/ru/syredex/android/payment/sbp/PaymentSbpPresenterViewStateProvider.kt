package ru.syredex.android.payment.sbp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PaymentViewState5

/**
 * Supplies a new PaymentViewState5 on each call.
 */
open class `PaymentSbpPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = PaymentViewState5()
}
