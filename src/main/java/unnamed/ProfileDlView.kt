/*
 * Declares the calls a presenter makes on the driving licence screen, with Moxy strategies
 * deciding how each call is delivered. AddToEndSingleStrategy keeps the latest call of a command
 * in the view state for views that attach later. OneExecutionStateStrategy delivers a call once
 * and then drops it.
 */
package unnamed

import android.os.Bundle
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.syredex.android.common.entities.Dl

/**
 * The driving licence screen of the profile: the licence fields, their errors, the duplicate
 * tooltip, captcha and promo banners.
 */
interface ProfileDlView : MvpView {
    /**
     * Delivered once, so a view attaching after it ran is not refilled over whatever its fields
     * hold.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun fillFields(dl: Dl)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setButtonVisible(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFieldsEnabled(enabledNumber: Boolean, enabledIssueDate: Boolean, enabledExpDate: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupToolbar()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItems(items: List<Any>)

    /**
     * Loading is not kept: showLoading and hideLoading both run once, so a view attaching after
     * they ran gets neither.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTooltip()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFromBundle(bundle: Bundle)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun dismissTooltip()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCaptchaDialog(urlArgs: UrlArgs, extra: String)
}
