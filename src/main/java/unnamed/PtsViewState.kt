/*
 * Each ProfilePtsView call becomes a named command with its Moxy strategy and the lambda that
 * calls the view. AddToEndSingleStrategy keeps the latest call of that command for replay.
 * OneExecutionStateStrategy keeps a command only until a view has run it.
 */
package unnamed

import android.os.Bundle
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.syredex.android.profile.entities.Pts

/**
 * Moxy's view state for ProfilePtsPresenter: title, form, button and field states and banners are
 * kept for a view that attaches later; loading, messages and errors are delivered once.
 */
class PtsViewState : CommandViewState<ProfilePtsView>(), ProfilePtsView {
    override fun setTitle(titleRes: Int) = command("setTitle", AddToEndSingleStrategy::class.java) { it.setTitle(titleRes) }

    /**
     * A view that attaches later is filled again with the last PTS passed here.
     */
    override fun fillForm(pts: Pts) = command("fillForm", AddToEndSingleStrategy::class.java) { it.fillForm(pts) }

    override fun setAcceptButtonText(textRes: Int) =
        command("setAcceptButtonText", AddToEndSingleStrategy::class.java) { it.setAcceptButtonText(textRes) }

    override fun setAcceptButtonVisible(visible: Boolean) =
        command("setAcceptButtonVisible", AddToEndSingleStrategy::class.java) { it.setAcceptButtonVisible(visible) }

    /**
     * All five error flags go in one command, so the latest call sets every field's error mark
     * together; one call with all flags false clears them.
     */
    override fun setErrorStates(
        ptsNumberError: Boolean,
        ptsDateOfIssueError: Boolean,
        ptsPowerError: Boolean,
        ptsMaximumTotalWeightError: Boolean,
        ptsUnloadedWeightError: Boolean,
    ) = command("setErrorStates", AddToEndSingleStrategy::class.java) {
        it.setErrorStates(ptsNumberError, ptsDateOfIssueError, ptsPowerError, ptsMaximumTotalWeightError, ptsUnloadedWeightError)
    }

    override fun showToast(messageRes: Int) = command("showToast", OneExecutionStateStrategy::class.java) { it.showToast(messageRes) }

    override fun showErrorMessage(error: Bundle) =
        command("showErrorMessage", OneExecutionStateStrategy::class.java) { it.showErrorMessage(error) }

    /**
     * Show and hide are both one-shot, so a recreated view gets no spinner state from here.
     */
    override fun showLoading() = command("showLoading", OneExecutionStateStrategy::class.java) { it.showLoading() }

    override fun hideLoading() = command("hideLoading", OneExecutionStateStrategy::class.java) { it.hideLoading() }

    override fun showPromoBanners(promoBanners: List<Any>) =
        command("showPromoBanners", AddToEndSingleStrategy::class.java) { it.showPromoBanners(promoBanners) }
}
