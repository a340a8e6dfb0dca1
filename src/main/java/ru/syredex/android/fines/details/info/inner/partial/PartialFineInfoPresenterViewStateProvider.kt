/*
 * Supplies Moxy with a PaymentViewState3 as the view state that PartialFineInfoPresenter sends its
 * view commands through.
 */
package ru.syredex.android.fines.details.info.inner.partial

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.PaymentViewState3

class `PartialFineInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PaymentViewState3()
}
