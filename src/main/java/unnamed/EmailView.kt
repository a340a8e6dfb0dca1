/*
 * Declares the collect-email view's commands. Description, hint, icon and the loading or success
 * state are replayed to a reattached view, while the keyboard, errors and close run once.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/** The collect-email dialog (CollectEmailFragment) as its presenter drives it. */
interface EmailView : MvpView {
    @AddToEndSingle fun setDescription(description: String)
    @AddToEndSingle fun setHint(hint: String)
    @AddToEndSingle fun loadIcon(icon: String)
    @OneExecution fun showKeyboard()
    @AddToEndSingle fun showLoading()
    @AddToEndSingle fun showSuccess()
    @OneExecution fun showError(message: String)
    @OneExecution fun showEmailError(errorMessage: String)
    @OneExecution fun close()
}
