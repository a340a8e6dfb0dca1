package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.syredex.android.taxes.add.v1.viewholders.widget.InfoDialog

/**
 * The widget-list variant of the add-tax-documents screen: its widgets, the back arrow, and the info
 * dialogs its items open.
 */
interface AddTaxDocsV1View : MvpView {
    @AddToEndSingle
    fun showItems(items: List<*>)

    @AddToEndSingle
    fun showBackArrow(visible: Boolean)

    @OneExecution
    fun showDialog(dialog: InfoDialog)
}
