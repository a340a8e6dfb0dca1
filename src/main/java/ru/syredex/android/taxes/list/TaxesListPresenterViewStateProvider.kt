/*
 * Supplies Moxy with a new `PaymentDetailsViewState` on every `getViewState` call.
 */
package ru.syredex.android.taxes.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import unnamed.PaymentDetailsViewState

class `TaxesListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = PaymentDetailsViewState()
}
