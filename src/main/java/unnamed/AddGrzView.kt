package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The router plate screen (unnamed/AddGrzFragment, inner/car/grz/AddGrzPresenter). The form's
 * state is kept for a view that attaches later; one-off effects are not.
 */
interface AddGrzView : MvpView {

    @AddToEndSingle
    fun setToolbarTitle(toolbarTitle: String, isVisible: Boolean)

    /** The registration's info text under the form. */
    @AddToEndSingle
    fun setProgressVisible(isVisible: Boolean)

    @AddToEndSingle
    fun setHintVisible(isVisible: Boolean)

    @AddToEndSingle
    fun setTextColor(textColorRes: Int)

    @AddToEndSingle
    fun setKeyboardType(keyboardType: UserAgentMode)

    /** Focus back on the plate field. */
    @OneExecution
    fun refreshInput()

    @AddToEndSingle
    fun showNumberMasks(numberMasks: List<String>)

    /** The vehicle type whose tab buttonId is, with its plate masks. */
    @AddToEndSingle
    fun showMasksForButton(buttonId: Int, masks: List<String>)

    @AddToEndSingle
    fun setGrz(grz: String?)

    /** The plate was not accepted: its hint flashes. */
    @OneExecution
    fun clearNumber()

    @AddToEndSingle
    fun showItems(items: List<Any>)

    @AddToEndSingle
    fun showBanner(infoTextMap: Map<String, TextInfo>)

    @AddToEndSingle
    fun showInfo(descriptionData: ErrorMessages.ErrorInfo)

    @AddToEndSingle
    fun showRegionSection()

    @AddToEndSingle
    fun hideRegionSection()

    @OneExecution
    fun hideKeyboard()
}
