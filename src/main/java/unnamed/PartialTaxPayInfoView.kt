package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The partial payment explanation sheet.
 */
interface PartialTaxPayInfoView : MvpView {
    /** The user chose to pay part now: the caller gets the sheet's result, then it closes. */
    @OneExecution
    fun onClose()

    /** Closes the sheet without a result. */
    @OneExecution
    fun dismissView()
}
