package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.syredex.android.configurablefeatures.SimplePayButtonConfig
import ru.syredex.android.main.popup.v2.item.core.DocPopup

/**
 * The list of one document's taxes (a page of the taxes tab): the items, the pay button under them,
 * and the dialogs the list opens.
 */
interface TaxesListView : MvpView {
    /** items replace the shown list; scrollToTop moves the list back to its start. */
    @AddToEndSingle
    fun updateList(items: List<*>, scrollToTop: Boolean)

    @AddToEndSingle
    fun initPayButton(title: String, subtitle: String, amount: String)

    @AddToEndSingle
    fun initSimplePayButton(config: SimplePayButtonConfig)

    /** Nothing to pay: the button under the list offers to pay by UIN instead. */
    @AddToEndSingle
    fun setupPayByOrderButton()

    @OneExecution
    fun animateShowSuccessView()

    @OneExecution
    fun animateHideSuccessView()

    @OneExecution
    fun scrollToTop()

    @OneExecution
    fun showFeedbackForm()

    @OneExecution
    fun showHasNotMyTaxDialog(taxInfo: TaxLoader.TaxInfo)

    @OneExecution
    fun showPaymentUnavailable(messageRes: Int)

    @OneExecution
    fun showPopup(popup: DocPopup)
}
