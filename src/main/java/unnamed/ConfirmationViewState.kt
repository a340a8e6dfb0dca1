package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state of [ConfirmationView] (the OSAGO widget settings sheet): errors, close and the
 * plate options are one-shot; the two button states are kept and replayed.
 */
class ConfirmationViewState : CommandViewState<ConfirmationView>(), ConfirmationView {

    override fun showError(paramString: String) =
        command("showError", OneExecutionStateStrategy::class.java) { it.showError(paramString) }

    override fun close() = command("close", OneExecutionStateStrategy::class.java) { it.close() }

    override fun hideProgress() =
        command("hideProgress", AddToEndSingleStrategy::class.java) { it.hideProgress() }

    override fun showOptions(paramList: List<String>) =
        command("showOptions", OneExecutionStateStrategy::class.java) { it.showOptions(paramList) }

    override fun showProgress() =
        command("showProgress", AddToEndSingleStrategy::class.java) { it.showProgress() }
}
