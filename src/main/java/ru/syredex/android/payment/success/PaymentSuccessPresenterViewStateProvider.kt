/*
 * Gives Moxy the view state for PaymentSuccessPresenter: a new ReceiptViewState on every call.
 */
package ru.syredex.android.payment.success

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ReceiptViewState

class `PaymentSuccessPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> {
    return ReceiptViewState()
  }
}
