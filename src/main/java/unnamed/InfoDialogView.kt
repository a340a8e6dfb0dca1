package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The info dialog an item of the add-tax-documents widgets opens: icon, title, subtitle, items and
 * the button text.
 */
interface InfoDialogView : MvpView {
    @AddToEndSingle
    fun setTitle(title: String)

    @AddToEndSingle
    fun setSubTitle(subTitle: String)

    @AddToEndSingle
    fun setButtonText(text: String)

    @AddToEndSingle
    fun setIcon(icon: ImageSource)

    @AddToEndSingle
    fun showInfoItems(items: List<*>)

    @OneExecution
    fun close()
}
