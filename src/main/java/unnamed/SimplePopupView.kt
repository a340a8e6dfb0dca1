package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

/** The simple popup (SimplePopupFragment) of SimplePopupPresenter. */
interface SimplePopupView : MvpView {
    @OneExecution
    fun close()
}
