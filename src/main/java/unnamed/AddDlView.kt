package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The router licence screen (unnamed/AddDlFragment, inner/dl/AddDlPresenter).
 */
interface AddDlView : MvpView {

    /** The title and whether the field takes input (in REGISTRATION only after agreement). */
    @AddToEndSingle
    fun setToolbarTitle(title: String, isDlPresent: Boolean)

    /** The offer text / agreement prompt under the field. */
    @AddToEndSingle
    fun setProgressVisible(isVisible: Boolean)

    /** The next button and its hint (skip the licence). */
    @AddToEndSingle
    fun setNextButtonVisible(isVisible: Boolean)

    @AddToEndSingle
    fun showFieldErrors(errors: Map<String, TextInfo?>)

    /** The number was not accepted: the field flashes. */
    @OneExecution
    fun clearInput()

    @OneExecution
    fun showErrorDialog(errorText: String, canRetry: Boolean)

    @AddToEndSingle
    fun showSnackbar(title: String, action: String)

    @OneExecution
    fun showLoading()

    @OneExecution
    fun hideLoading()

    @OneExecution
    fun showCaptchaDialog(args: UrlArgs, requestKey: String)
}
