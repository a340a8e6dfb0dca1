/*
 * Commands that the not-enough-data dialog's presenter sends to the dialog. One-time actions such
 * as closing, hiding the keyboard, progress, results and listener setup run once and are not
 * replayed to a recreated view. For the send button's state and the texts, only the latest call is
 * kept, and a re-attached view gets it again.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The "not enough data" dialog (NotEnoughDataDialog), as NotEnoughDataPresenter drives it through
 * DialogViewState.
 */
interface NotEnoughDataView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideKeyboard()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEnableSendButton(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setListeners()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTexts(title: Int, subtitle: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccess()
}
