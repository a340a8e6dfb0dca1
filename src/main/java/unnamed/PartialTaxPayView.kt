package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The sheet where the user picks how much of a tax to pay now. Every command runs once.
 */
@OneExecution
interface PartialTaxPayView : MvpView {
    /** The chosen amount in kopecks goes back to the caller, which opens the payment. */
    fun openPartialPrepay(amount: Long)

    /** Replaces the text of the amount field. */
    fun setAmount(text: String)

    fun setAmountHint(hint: String)

    /** What is left to pay after this payment. */
    fun setRemainderAmount(text: String)

    /** A null text only marks the field as wrong. */
    fun showInputAmountError(text: String?)

    /** The preset sums: a tenth and a quarter of the debt (when they fit the minimum) and the whole. */
    fun showSuggestedParts(small: String?, medium: String?, full: String)
}
