package unnamed

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Records every UserNotificationsView call as a command, so a view that attaches later gets the
 * page set up and opened again (AddToEndSingle keeps the latest of a kind, OneExecution runs once).
 */
class UserNotificationsViewState : MvpViewState<UserNotificationsView>(), UserNotificationsView {

    private class Command(tag: String, strategy: Class<out StateStrategy>, val call: (UserNotificationsView) -> Unit) :
        ViewCommand<UserNotificationsView>(tag, strategy) {
        override fun apply(view: UserNotificationsView) = call(view)
    }

    private fun record(tag: String, strategy: Class<out StateStrategy>, call: (UserNotificationsView) -> Unit) {
        val command = Command(tag, strategy, call)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun setupViews() = record("setupViews", AddToEndSingleStrategy::class.java) { it.setupViews() }
    override fun openUrl(url: String) = record("openUrl", AddToEndSingleStrategy::class.java) { it.openUrl(url) }
    override fun onPageLoaded() = record("onPageLoaded", OneExecutionStateStrategy::class.java) { it.onPageLoaded() }
    override fun sendLogs() = record("sendLogs", OneExecutionStateStrategy::class.java) { it.sendLogs() }
    override fun close() = record("close", OneExecutionStateStrategy::class.java) { it.close() }
}
