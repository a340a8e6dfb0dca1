/*
 * Passes each CommunalView call to CommandViewState's command with a name, a Moxy strategy and the
 * call to run.
 */
package ru.syredex.android.communal

import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.CommandViewState

/**
 * The Moxy view state of CommunalView (what moxy-compiler generates as CommunalView$$State).
 */
class CommunalViewState : CommandViewState<CommunalView>(), CommunalView {

    /**
     * Tagged by name, so only the latest field flags are kept for a reattached view.
     */
    override fun setFieldErrors(street: Boolean, house: Boolean, flat: Boolean) =
        command("setFieldErrors", AddToEndSingleTagStrategy::class.java) { it.setFieldErrors(street, house, flat) }

    override fun showThanksDialog() =
        command("showThanksDialog", OneExecutionStateStrategy::class.java) { it.showThanksDialog() }
}
