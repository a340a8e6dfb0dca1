package unnamed

import android.os.Bundle
import moxy.MvpView

/**
 * The notification settings screen: the saved email and phone, the dialogs that edit them and the
 * entry to the push notification details.
 */
interface SettingsNotificationView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun showEmailDialog(email: String?)
    fun showPhoneDialog(phone: String?)

    /** Shows an error payload (see AppUtils.errorToBundle). */
    fun showNotification(payload: Bundle)
    fun showEmail(email: String)
    fun showPhone(phone: String)

    /** The error under the dialog's field; null clears it. */
    fun showInputError(error: String?)
    fun dismissDialog()
    fun setNotificationVisible(isShow: Boolean)
    fun openPushDetails()
    fun hideKeyboard()
}
