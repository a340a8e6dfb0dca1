package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The user transfer settings screen (SettingsUserTransferFragment; ShowTransferCodeViewState
 * replays its one command).
 */
interface UserTransferView : MvpView {
    /** The transfer code (or state name) and whether the transfer is on. */
    @StateStrategyType(AddToEndStrategy::class)
    fun showTransferState(name: String, enabled: Boolean)
}
