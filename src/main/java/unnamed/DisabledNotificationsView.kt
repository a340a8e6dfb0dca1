package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The disabled-notifications sheet (DisabledNotificationsDialog) of DisabledNotificationsPresenter. */
@StateStrategyType(OneExecutionStateStrategy::class)
interface DisabledNotificationsView : MvpView {

    fun close()

    fun showError()

    /** The notifications of [carNumbers] are back on: the next sheet lists them. */
    fun showRestoredNotifications(carNumbers: List<String>)
}
