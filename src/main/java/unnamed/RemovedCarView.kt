package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The removed-car sheet (RemovedCarDialog) of RemovedCarPresenter. */
interface RemovedCarView : MvpView {

    /** Puts the removed car's number into the sheet's text. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitle(title: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()

    /** The car is back: the restored-car sheet follows. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRestoredCar(carNumber: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError()
}
