/*
 * Gives Moxy the view state for SelectPaymentMethodPresenter; each call returns a new
 * SelectPaymentMethodViewState, through which setItems reaches the view.
 */
package ru.syredex.android.prepay.revolution.extraservices.marketscreen.paymethod

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import unnamed.SelectPaymentMethodViewState

class `SelectPaymentMethodPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SelectPaymentMethodViewState()
}
