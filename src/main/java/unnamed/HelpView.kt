package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The help screen (HelpFragment): its cards, the description with its link, the thanks message
 * and the help dialog.
 */
interface HelpView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupToolbar()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupListeners()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDescription(description: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLink(link: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDialog()
}
