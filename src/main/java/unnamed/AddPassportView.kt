/*
 * Sorts the passport form's commands by how Moxy replays them. Each command declared here except
 * showRegistrationActions runs once and is not shown again to a view that attaches later.
 */
package unnamed

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import android.os.Bundle

/**
 * The passport form that finds taxes: its fields, their validation, captcha and outcome.
 */
interface AddPassportView : MvpBaseView {
    @OneExecution
    fun checkPassportInputs()

    @OneExecution
    fun hideKeyboard()

    @OneExecution
    fun requestAddPassport()

    @OneExecution
    fun sendAcceptClick()

    @OneExecution
    fun showCaptchaDialog(captcha: UrlArgs, answer: String)

    @OneExecution
    fun showContent()

    @OneExecution
    override fun showError(bundle: Bundle)

    @OneExecution
    fun showFullNameInputError(message: String)

    @OneExecution
    override fun showLoading()

    @OneExecution
    fun showPassportValidationResult(errors: Map<Int, String>)

    /**
     * Only the newest visibility value is kept, and a reattached view gets it again.
     */
    @AddToEndSingle
    fun showRegistrationActions(visible: Boolean)
}
