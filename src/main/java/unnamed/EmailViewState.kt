/*
 * Implements EmailView by wrapping each call in a Command and passing it through record. record
 * lets Moxy's command queue update its stored state before and after the call reaches every
 * attached view.
 */
package unnamed

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Records every EmailView call as a command, so a view that attaches later gets the state replayed
 * (AddToEndSingle keeps the latest of a kind, OneExecution runs once).
 */
class EmailViewState : MvpViewState<EmailView>(), EmailView {

    private class Command(tag: String, strategy: Class<out StateStrategy>, val call: (EmailView) -> Unit) :
        ViewCommand<EmailView>(tag, strategy) {
        override fun apply(view: EmailView) = call(view)
    }

    /**
     * beforeApply runs first, so the command is stored even with no view attached. afterApply runs
     * only once views have received it, which lets one-execution commands be dropped after
     * delivery.
     */
    private fun record(tag: String, strategy: Class<out StateStrategy>, call: (EmailView) -> Unit) {
        val command = Command(tag, strategy, call)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun setDescription(description: String) = record("setDescription", AddToEndSingleStrategy::class.java) { it.setDescription(description) }
    override fun setHint(hint: String) = record("setHint", AddToEndSingleStrategy::class.java) { it.setHint(hint) }
    override fun loadIcon(icon: String) = record("loadIcon", AddToEndSingleStrategy::class.java) { it.loadIcon(icon) }
    override fun showKeyboard() = record("showKeyboard", OneExecutionStateStrategy::class.java) { it.showKeyboard() }
    /**
     * showLoading and showSuccess share the tag state, so under AddToEndSingle each replaces the
     * other and a reattached view sees only the latest.
     */
    override fun showLoading() = record("state", AddToEndSingleStrategy::class.java) { it.showLoading() }
    override fun showSuccess() = record("state", AddToEndSingleStrategy::class.java) { it.showSuccess() }
    override fun showError(message: String) = record("showError", OneExecutionStateStrategy::class.java) { it.showError(message) }
    override fun showEmailError(errorMessage: String) = record("showEmailError", OneExecutionStateStrategy::class.java) { it.showEmailError(errorMessage) }
    override fun close() = record("close", OneExecutionStateStrategy::class.java) { it.close() }
}
