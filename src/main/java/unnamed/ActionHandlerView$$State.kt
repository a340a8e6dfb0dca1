package unnamed

import moxy.viewstate.strategy.OneExecutionStateStrategy

/** The Moxy view state of ActionHandlerView: each script goes to the page once. */
class `ActionHandlerView$$State` : CommandViewState<ActionHandlerView>(), ActionHandlerView {
    private val once = OneExecutionStateStrategy::class.java

    override fun showToast(message: String) = command("showToast", once) { it.showToast(message) }
}
