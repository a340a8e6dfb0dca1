/*
 * Gives the recurring presenter a PaymentV2RecurringViewState, which keeps view commands and
 * replays them to attached views.
 */
package ru.syredex.android.payment_v2.recurring

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PaymentV2RecurringViewState

class `PaymentV2RecurringPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PaymentV2RecurringViewState()
}
