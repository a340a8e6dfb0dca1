package unnamed

import android.os.Bundle
import moxy.MvpView
import ru.syredex.android.common.entities.Inn

/**
 * The INN screen of the profile: the INN and owner fields, their errors, captcha, the INN dialog
 * and promo banners.
 */
interface ProfileInnView : MvpView {
    fun showInn(inn: Inn)
    fun setFieldsEnabled(number: Boolean, name: Boolean, surname: Boolean, patronymic: Boolean)
    fun setProgressVisible(visible: Boolean)
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun hideKeyboard()
    fun showInnDialog(message: String)
    fun showCaptchaDialog(captchaUrlArgs: UrlArgs, requestUrl: String)
    fun showPromos(promoTypes: List<Any>)
    fun startIntentFromBundle(data: Bundle)
}
