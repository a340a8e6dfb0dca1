package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The sheet that explains a tax's status: title, explanation (optionally with the support link),
 * payment date, partial payment progress and the button to pay part of the debt.
 */
interface AboutTaxStatusView : MvpView {
    @AddToEndSingle
    fun setStatusTitle(titleResId: Int)

    @AddToEndSingle
    fun setExplanationText(textResId: Int)

    @AddToEndSingle
    fun setExplanationTextWithSupportLink(textResId: Int, linkResId: Int)

    @AddToEndSingle
    fun showDate(date: String)

    @AddToEndSingle
    fun showPaymentFeatures()

    @AddToEndSingle
    fun showPartialPayButton()

    /** paidText and wholeText are the formatted sums; count is the number of partial payments. */
    @AddToEndSingle
    fun showPartialPaidInfo(paidText: String, wholeText: String, count: Int, events: List<TaxPaymentEvent>)

    @OneExecution
    fun showOpenDocumentError()

    /** Opens the receipt of one payment of the tax. */
    @OneExecution
    fun openReceipt(taxId: Long, fileUrl: String)

    /** The user chose to pay part of the debt: the caller gets the sheet's result. */
    @OneExecution
    fun openPartialPaymentDialog()
}
