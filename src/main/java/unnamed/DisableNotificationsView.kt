package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The disable-notifications sheet (DisableNotificationsDialog) of DisableNotificationsPresenter. */
@StateStrategyType(OneExecutionStateStrategy::class)
interface DisableNotificationsView : MvpView {

    /** Names the selected car on the sheet's button. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectedCar(car: String)

    /** The notifications of [cars] are off: the next sheet lists them. */
    fun showDisabledNotificationsForAllCars(cars: List<String>)

    /** The notifications of [car] are off: the next sheet shows it. */
    fun showDisabledNotificationsForSelectedCar(car: String)

    /** Turning them off failed. */
    fun showError()
}
