/*
 * Supplies Moxy with a fresh FullNameForPaymentViewState whenever it asks this presenter's
 * provider for a view state.
 */
package ru.syredex.android.prepay.revolution.fullname

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.FullNameForPaymentViewState

open class `FullNameForPaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FullNameForPaymentViewState()
}
