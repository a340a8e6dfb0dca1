package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The web feature screen of WebViewFeaturePresenter: the web screen's commands (ActionView:
 * showMessage loads a URL, showToast runs a bridge script) plus its navigation.
 */
interface WebViewFeatureView : ActionView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTitle(title: String?)

    /** Hands the pending result to the screen that opened this one. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun deliverResult()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun resetPage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openUrl(url: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeScreen()
}
