/*
 * Gives moxy a ConfirmBigSumViewState as the view state of ConfirmBigSumPaymentPresenter.
 */
package ru.syredex.android.prepay.dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ConfirmBigSumViewState

open class `ConfirmBigSumPaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ConfirmBigSumViewState()
}
