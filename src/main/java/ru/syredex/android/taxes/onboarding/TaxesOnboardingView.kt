package ru.syredex.android.taxes.onboarding

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The two ways out of the taxes onboarding: search taxes by INN, or add a payment by UIN.
 */
interface TaxesOnboardingView : MvpView {
    @OneExecution
    fun onInnSearchRequested()

    @OneExecution
    fun onUinAddRequested()
}
