/*
 * Supplies Moxy with a fresh PaymentNativeViewState whenever a view state is requested.
 */
package ru.syredex.android.payment.api

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PaymentNativePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PaymentNativeViewState()
}
