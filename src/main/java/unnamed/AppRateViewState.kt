/*
 * Passes each AppRateView call to command with a tag and a Moxy strategy, so a view that attaches
 * later replays the recorded calls; the store redirect and thank-you use OneExecutionStateStrategy
 * and run once.
 */
package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy's view state for AppRatePresenter.
 */
class AppRateViewState : CommandViewState<AppRateView>(), AppRateView {
    /**
     * Shares the "showImage" tag with showHappyImage, so only the latest image choice is kept for
     * replay.
     */
    override fun showSadImage() = command("showImage", AddToEndSingleStrategy::class.java) { it.showSadImage() }

    override fun showHappyImage() = command("showImage", AddToEndSingleStrategy::class.java) { it.showHappyImage() }

    override fun showStoreRedirect(rate: Int) =
        command("showStoreRedirect", OneExecutionStateStrategy::class.java) { it.showStoreRedirect(rate) }

    override fun showThankYou() = command("showThankYou", OneExecutionStateStrategy::class.java) { it.showThankYou() }
}
