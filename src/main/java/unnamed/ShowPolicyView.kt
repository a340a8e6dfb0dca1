package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The policy preview: the policy page, its link to share and its PDF to open.
 */
interface ShowPolicyView : MvpView {

    @AddToEndSingle
    fun showUrl(url: String)

    @OneExecution
    fun shareText(text: String)

    @OneExecution
    fun openPdf(url: String)

    @OneExecution
    fun closeScreen(): Boolean
}
