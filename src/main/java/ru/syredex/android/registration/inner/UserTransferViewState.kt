/*
 * Moxy view state for the transfer screen, mapping each UserTransferView call to a tagged command
 * through CommandViewState.
 */
package ru.syredex.android.registration.inner

import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.CommandViewState

class UserTransferViewState : CommandViewState<UserTransferView>(), UserTransferView {

    // Processing and error share one tag: the screen shows one status at a time.
    override fun showProcessing(status: String?) =
        command("status", AddToEndSingleTagStrategy::class.java) { it.showProcessing(status) }

    override fun showError(errorText: String) =
        command("status", AddToEndSingleTagStrategy::class.java) { it.showError(errorText) }

    /**
     * Navigation and finishing run a single time and then leave the queue, so a recreated screen
     * does not repeat them.
     */
    override fun navigateBack() = command("navigateBack", OneExecutionStateStrategy::class.java) { it.navigateBack() }

    override fun finishTransfer() = command("finishTransfer", OneExecutionStateStrategy::class.java) { it.finishTransfer() }
}
