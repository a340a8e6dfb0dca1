/*
 * Commands a presenter sends to the review sheet. By the interface default each command keeps only
 * its latest call for replay to a recreated view. close and hideKeyboard are the exceptions and
 * run once.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The review sheet (ReviewBottomDialogFragment; FeedbackViewState replays its commands).
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ReviewBottomDialogView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()

    fun enableSendButton(isEnabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideKeyboard()

    fun setListeners()

    fun showDislikeForm()

    fun showError(title: String, message: String)

    fun showLikeForm()

    fun showProgress()

    fun showSuccess()
}
