package unnamed

import android.os.Bundle
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The add-OSAGO-policy form of a car ([PolicyViewState] replays it): series, number and end date
 * of the policy. The series and the end date are kept; everything else runs once.
 */
@OneExecution
interface PolicyView : MvpView {

    fun showPolicySeriesError(text: String)

    fun showError(payload: Bundle)

    @AddToEndSingle
    fun showEndDate(text: String)

    /** The policy is added: the form closes and tells the screen below. */
    fun closeWithResult()

    fun showPolicyExpirationError(text: String)

    @AddToEndSingle
    fun showSeries(text: String)

    fun hideKeyboard()

    fun close()

    fun showContent()

    fun showPolicyNumberError(text: String)

    fun showLoading()

    fun showSeriesPopup()

    fun showCalendar()
}
