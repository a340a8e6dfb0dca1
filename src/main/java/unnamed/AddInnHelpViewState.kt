/*
 * Routes the help view's single command into CommandViewState's queue.
 */
package unnamed

import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The Moxy view state of AddInnHelpView.
 */
class AddInnHelpViewState : CommandViewState<AddInnHelpView>(), AddInnHelpView {
    /**
     * With the one-execution strategy, an attached view gets this once, then it is dropped.
     */
    override fun onOpenPassportClick() =
        command("onOpenPassportClick", OneExecutionStateStrategy::class.java) { it.onOpenPassportClick() }
}
