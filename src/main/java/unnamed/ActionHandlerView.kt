package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** A screen whose actions ActionHandlerPresenter handles; web screens run the scripts it sends. */
interface ActionHandlerView : MvpView {

    /** Runs [message] (a bridge call) in the screen's page. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(message: String)
}
