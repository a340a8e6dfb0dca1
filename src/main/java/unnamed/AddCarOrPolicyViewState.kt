package unnamed

import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state of [CloseableView] (the add-car-or-policy sheet): both commands run once.
 */
class AddCarOrPolicyViewState : CommandViewState<CloseableView>(), CloseableView {

    override fun close() = command("close", OneExecutionStateStrategy::class.java) { it.close() }

    override fun showMessage() = command("showMessage", OneExecutionStateStrategy::class.java) { it.showMessage() }
}
