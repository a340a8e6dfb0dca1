/*
 * Queues each view call for the sheet: the group visibility is kept and replayed, and the result
 * is delivered only once.
 */
package unnamed

import android.os.Bundle
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy's view state for ProfileBottomAddingPresenter.
 */
class ProfileBottomAddingViewState : CommandViewState<ProfileBottomAddingView>(), ProfileBottomAddingView {
    /**
     * A newer call with the same tag replaces the older one, so a recreated view gets only the
     * last visibility.
     */
    override fun setOrganizationGroupVisible(isVisible: Boolean) =
        command("setOrganizationGroupVisible", AddToEndSingleStrategy::class.java) { it.setOrganizationGroupVisible(isVisible) }

    /**
     * One-shot, so a recreated view does not return the result and close again.
     */
    override fun returnResult(args: Bundle) =
        command("returnResult", OneExecutionStateStrategy::class.java) { it.returnResult(args) }
}
