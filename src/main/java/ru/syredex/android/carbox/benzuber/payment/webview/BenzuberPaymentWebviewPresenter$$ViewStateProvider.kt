/*
 * Supplies Moxy with the view state that records and replays the commands the payment web view
 * presenter sends to its view.
 */
package ru.syredex.android.carbox.benzuber.payment.webview

import paymentview.BenzuberPaymentWebviewViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BenzuberPaymentWebviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = BenzuberPaymentWebviewViewState()
}
