package unnamed

import android.os.Bundle
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * The screen that shows the document a debt was found by: its title and the texts and action that
 * lead on to payment.
 */
@AddToEndSingle
interface PayByUinFindView : MvpBaseView {

    fun showStatus(title: Int)

    fun showDetails(actionTitle: Int, firstLine: String, secondLine: String, thirdLine: String)
}

class `PayByUinFindView$$State` : CommandViewState<PayByUinFindView>(), PayByUinFindView {

    override fun showStatus(title: Int) =
        command("showStatus", AddToEndSingleStrategy::class.java) { it.showStatus(title) }

    override fun showDetails(actionTitle: Int, firstLine: String, secondLine: String, thirdLine: String) =
        command("showDetails", AddToEndSingleStrategy::class.java) {
            it.showDetails(actionTitle, firstLine, secondLine, thirdLine)
        }

    // One tag for both, so only the latest of the two is replayed.
    override fun showLoading() = command("loading", AddToEndSingleStrategy::class.java) { it.showLoading() }

    override fun hideLoading() = command("loading", AddToEndSingleStrategy::class.java) { it.hideLoading() }

    override fun showError(payload: Bundle) =
        command("showError", OneExecutionStateStrategy::class.java) { it.showError(payload) }
}
