package unnamed

import moxy.MvpView

/**
 * The pay-by-UIN input screen: the UIN field and its errors, the QR scan button, the find button
 * and the progress while a UIN is searched. AuthViewState is its view state.
 */
interface PayByUinView : MvpView {

    /**
     * blocking shows a dialog over the screen instead of the inline loader.
     */
    fun showProgress(isShow: Boolean, blocking: Boolean)

    fun showQrScanButton(isShow: Boolean)

    fun showOffer(isShow: Boolean)

    fun showError(titleRes: Int, messageRes: Int)

    fun setUin(uin: String)

    fun hideKeyboard()

    fun enableCheckButton(isEnabled: Boolean)

    fun hideError()

    fun showErrorCustom(titleRes: Int, message: String)

    fun showErrorUinInput()

    fun showCaptchaDialog(urlArgs: UrlArgs, key: String)
}
