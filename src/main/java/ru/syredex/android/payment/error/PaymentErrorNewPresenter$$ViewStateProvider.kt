/*
 * Moxy hook that gives each PaymentErrorNewPresenter a fresh PaymentErrorNewViewState to queue
 * view commands.
 */
package ru.syredex.android.payment.error

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PaymentErrorNewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PaymentErrorNewViewState()
}
