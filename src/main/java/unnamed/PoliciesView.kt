package unnamed

import moxy.MvpView

/**
 * The choose-car sheet of the OSAGO flow ([AddPolicyViewState] replays it): the car list, the
 * add-policy dialog for the chosen plate ([showResult]) and close.
 */
interface PoliciesView : MvpView {

    fun close()

    fun showList(items: List<*>)

    fun showResult(result: String)
}
