/*
 * Stands between HelpPresenter and HelpFragment. Each HelpView call becomes a command named after
 * the method, with a lambda that repeats the call on a view.
 */
package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/** HelpPresenter's view state (HelpFragment), with the strategies HelpView names. */
class HelpViewState : CommandViewState<HelpView>(), HelpView {
    /**
     * The strategy class is given again by hand here, so it must match HelpView's annotation for
     * the same method.
     */
    override fun setupToolbar() = command("setupToolbar", AddToEndSingleStrategy::class.java) { it.setupToolbar() }

    override fun setupListeners() = command("setupListeners", AddToEndSingleStrategy::class.java) { it.setupListeners() }

    override fun setDescription(description: String) = command("setDescription", AddToEndSingleStrategy::class.java) { it.setDescription(description) }

    override fun showLink(link: String) = command("showLink", AddToEndSingleStrategy::class.java) { it.showLink(link) }

    /**
     * Only showMessage and showDialog use the one-execution strategy; the four setup and content
     * calls above do not.
     */
    override fun showMessage() = command("showMessage", OneExecutionStateStrategy::class.java) { it.showMessage() }

    override fun showDialog() = command("showDialog", OneExecutionStateStrategy::class.java) { it.showDialog() }
}
