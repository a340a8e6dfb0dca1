/*
 * Implements the INN view by turning each call into a Moxy command, built from the method name as
 * its tag, a strategy, and a lambda that repeats the call on a view. The overrides hold no state
 * of their own, and only the strategy varies between them.
 */
package unnamed

import android.os.Bundle
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.syredex.android.common.entities.Inn

/**
 * Moxy's view state for ProfileInnPresenter: field states and banners are kept for a view that
 * attaches later; dialogs, keyboard and error payloads are delivered once.
 */
class ProfileInnViewState : CommandViewState<ProfileInnView>(), ProfileInnView {
    /**
     * The INN itself is delivered once, unlike the field flags, so a view attaching after it ran
     * does not get the form refilled.
     */
    override fun showInn(inn: Inn) = command("showInn", OneExecutionStateStrategy::class.java) { it.showInn(inn) }

    /**
     * Kept, so a view attaching later gets the most recent enable flags.
     */
    override fun setFieldsEnabled(number: Boolean, name: Boolean, surname: Boolean, patronymic: Boolean) =
        command("setFieldsEnabled", AddToEndSingleStrategy::class.java) { it.setFieldsEnabled(number, name, surname, patronymic) }

    override fun setProgressVisible(visible: Boolean) =
        command("setProgressVisible", AddToEndSingleStrategy::class.java) { it.setProgressVisible(visible) }

    override fun showLoadingDialog() = command("showLoadingDialog", OneExecutionStateStrategy::class.java) { it.showLoadingDialog() }

    override fun hideLoadingDialog() = command("hideLoadingDialog", OneExecutionStateStrategy::class.java) { it.hideLoadingDialog() }

    override fun hideKeyboard() = command("hideKeyboard", OneExecutionStateStrategy::class.java) { it.hideKeyboard() }

    override fun showInnDialog(message: String) =
        command("showInnDialog", OneExecutionStateStrategy::class.java) { it.showInnDialog(message) }

    override fun showCaptchaDialog(captchaUrlArgs: UrlArgs, requestUrl: String) =
        command("showCaptchaDialog", OneExecutionStateStrategy::class.java) { it.showCaptchaDialog(captchaUrlArgs, requestUrl) }

    override fun showPromos(promoTypes: List<Any>) =
        command("showPromos", AddToEndSingleStrategy::class.java) { it.showPromos(promoTypes) }

    /**
     * One execution: if this command were kept instead, the same screen would be opened again on
     * every reattach.
     */
    override fun startIntentFromBundle(data: Bundle) =
        command("startIntentFromBundle", OneExecutionStateStrategy::class.java) { it.startIntentFromBundle(data) }
}
