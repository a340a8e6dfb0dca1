package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.syredex.android.common.entities.Error

/**
 * The confirmation to mark a tax as paid: what is moved (title, type, confirm text, amount), the
 * progress of the request and its outcome.
 */
interface MoveToPaidTaxView : MvpView {
    /** title and confirm are null for taxes other than ENP, which show their own type text. */
    @AddToEndSingle
    fun showTaxInfo(title: String?, type: String, confirm: String?, amount: Long)

    @AddToEndSingle
    fun showLoading()

    @OneExecution
    fun onMoveToPaidSucceeded()

    @OneExecution
    fun showError(error: Error)
}
