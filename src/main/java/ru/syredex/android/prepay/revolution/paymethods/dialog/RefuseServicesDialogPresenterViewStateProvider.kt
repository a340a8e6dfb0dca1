/*
 * Supplies the Moxy view state for RefuseServicesDialogPresenter, creating a new
 * RefuseServicesViewState on each getViewState call.
 */
package ru.syredex.android.prepay.revolution.paymethods.dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.RefuseServicesViewState

class `RefuseServicesDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return RefuseServicesViewState()
    }

}
