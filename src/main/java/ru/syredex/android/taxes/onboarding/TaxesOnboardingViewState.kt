package ru.syredex.android.taxes.onboarding

import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.CommandViewState

/**
 * The Moxy view state of TaxesOnboardingView: both choices run once and are not replayed.
 */
class TaxesOnboardingViewState : CommandViewState<TaxesOnboardingView>(), TaxesOnboardingView {
    private val once = OneExecutionStateStrategy::class.java

    override fun onInnSearchRequested() = command("onInnSearchRequested", once) { it.onInnSearchRequested() }

    override fun onUinAddRequested() = command("onUinAddRequested", once) { it.onUinAddRequested() }
}
