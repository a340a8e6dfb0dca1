/*
 * Gives Moxy a new PaymentSuccessViewState each time it asks for this presenter's view state.
 */
package ru.syredex.android.payment.success

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class PaymentSuccessPresenterNewViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PaymentSuccessViewState()
}
