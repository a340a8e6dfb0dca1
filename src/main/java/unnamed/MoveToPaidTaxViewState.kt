package unnamed

import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.syredex.android.common.entities.Error

/**
 * The Moxy view state of MoveToPaidTaxView: the tax info and the loading state are replayed, the
 * outcome is delivered once.
 */
class MoveToPaidTaxViewState : CommandViewState<MoveToPaidTaxView>(), MoveToPaidTaxView {
    private val once = OneExecutionStateStrategy::class.java
    private val latest = AddToEndSingleTagStrategy::class.java

    override fun showTaxInfo(title: String?, type: String, confirm: String?, amount: Long) =
        command("showTaxInfo", latest) { it.showTaxInfo(title, type, confirm, amount) }

    override fun showLoading() = command("showLoading", latest) { it.showLoading() }

    override fun onMoveToPaidSucceeded() = command("onMoveToPaidSucceeded", once) { it.onMoveToPaidSucceeded() }

    override fun showError(error: Error) = command("showError", once) { it.showError(error) }
}
