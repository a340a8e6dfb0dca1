/*
 * Turns each ProgressMvpView call into a command: a name, a Moxy strategy and a lambda that calls
 * the same method on a view. CommandViewState runs the lambda on attached views and keeps the
 * command as its strategy says, so a view that attaches later can receive it again.
 */
package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state of [ProgressMvpView]: every state is kept and replayed; the success message is
 * shown once.
 */
class ProgressMvpViewState : CommandViewState<ProgressMvpView>(), ProgressMvpView {

    override fun showProgress() = command("showProgress", AddToEndSingleStrategy::class.java) { it.showProgress() }

    override fun hideProgress() = command("hideProgress", AddToEndSingleStrategy::class.java) { it.hideProgress() }

    override fun showContent() = command("showContent", AddToEndSingleStrategy::class.java) { it.showContent() }

    override fun showEmptyState() =
        command("showEmptyState", AddToEndSingleStrategy::class.java) { it.showEmptyState() }

    /**
     * OneExecutionStateStrategy drops the command once it has run, so a recreated view sees no
     * second success message.
     */
    override fun showSuccessMessage() =
        command("showSuccessMessage", OneExecutionStateStrategy::class.java) { it.showSuccessMessage() }

    override fun showRetryButton() =
        command("showRetryButton", AddToEndSingleStrategy::class.java) { it.showRetryButton() }

    override fun showErrorMessage() =
        command("showErrorMessage", AddToEndSingleStrategy::class.java) { it.showErrorMessage() }
}
