/*
 * Gives Moxy a new ConfirmationViewState as the view state it keeps for the widget settings
 * presenter.
 */
package ru.syredex.android.osago.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unnamed.ConfirmationViewState

open class `OsagoWidgetSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ConfirmationViewState()
}
