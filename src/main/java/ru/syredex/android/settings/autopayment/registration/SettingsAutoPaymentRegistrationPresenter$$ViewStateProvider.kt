/*
 * Supplies Moxy with the registration presenter's view state, creating a new
 * SettingsAutoPaymentRegistrationViewState on each getViewState call.
 */
package ru.syredex.android.settings.autopayment.registration

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingsAutoPaymentRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SettingsAutoPaymentRegistrationViewState()
}
