/*
 * Gives Moxy a new ExtraServicesDialogViewState each time a view state is requested for this
 * presenter.
 */
package ru.syredex.android.prepay.revolution.extraservices.dialog.all

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AllExtraServicesDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ExtraServicesDialogViewState()
    }
}
