package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

/**
 * A screen its presenter can close; see CloseViewState for the Moxy view state.
 */
interface ClosableView : MvpView {
    @OneExecution
    fun close()
}
