/*
 * Declares an interface whose implementations are not shown here. It gathers payment, card, error
 * and event calls with screen-lifecycle and UI-state callbacks, and adds two nested enums that
 * pair constants with short string labels.
 */
package unnamed

import android.os.Bundle
import ru.syredex.android.prepay.entity.Person

interface AnalyticsTracker {
    /**
     * Pairs each orientation with the label in value. onOrientationChanged takes one of these
     * together with an Int.
     */
    enum class Orientation(val value: String) {
        HORIZONTAL("hor"),
        VERTICAL("vert")
    }

    /**
     * Four method kinds, each with a lowercase label in value. logMethodSelected takes one as
     * method and an optional second one as type.
     */
    enum class PaymentMethodType(val value: String) {
        NEW_CARD("new_card"),
        SAVED_CARD("saved_card"),
        SBP("sbp"),
        SBP_APP("sbp_app");
    }

    fun logMethodSelected(ids: List<Long>, method: PaymentMethodType, type: PaymentMethodType?)
    fun clearCards()
    fun onScreenOpened()
    fun onPaymentStart()
    fun restoreState(state: Bundle?)
    fun onScreenClosed()
    /**
     * Callers must keep this positional order. Several parameters share a type, such as the three
     * Long values, so swapped arguments still compile.
     */
    fun logPaymentDetails(firstText: String, secondText: String, firstValue: Long, ids: List<Long>, firstCount: Int, secondValue: Long, secondCount: Int, thirdValue: Long, optionalFlag: Boolean?, flag: Boolean)
    fun trackEvent(args: DebtArgs, startPayment: Long)
    fun logError(code: Int, title: String, message: String)
    fun setSaveCardEnabled(s: String, enabled: Boolean)
    fun updateCards(ids: List<Long>)
    fun logWarning(code: Int, message: String)
    fun logDebug(code: Int, title: String, message: String)
    fun sendEvent(name: String?, params: Map<String, String>?)
    fun logInfo(code: Int, message: String)
    fun logFailure(code: Int, message: String)
    fun showCards(ids: List<Long>, paymentType: PaymentType, firstValue: Int, secondValue: Int, optionalValue: Int?)
    fun setDismissible(dismissible: Boolean)
    fun setCardSaveVisible(visible: Boolean)
    fun setSelectedCard(ids: List<Long>, card: Person)
    /**
     * The map's type is mutable.
     */
    fun getParams(): HashMap<String, String>
    fun onOrientationChanged(orientation: Orientation, value: Int)
    fun onRetry()
    fun onSuccess()
    fun onCreate()
    fun onCancel()
    fun setProgressVisible(visible: Boolean)
    fun setButtonEnabled(enabled: Boolean)
    fun onDestroy()
    fun onResume()
    fun onHide()
    fun showMessage(message: String)
    fun openUrl(s: String)
    fun setEnabled(enabled: Boolean)
    fun showProgress()
    fun setTitle(title: String)
    fun showPayButton()
    fun hideKeyboard()
    fun setLoading(loading: Boolean)
    fun showPaymentOptions(ids: List<Long>, paymentType: PaymentType, firstFlag: Boolean, id: Long?, secondFlag: Boolean, thirdFlag: Boolean)
    fun hideProgress()
    fun dismiss()
}
