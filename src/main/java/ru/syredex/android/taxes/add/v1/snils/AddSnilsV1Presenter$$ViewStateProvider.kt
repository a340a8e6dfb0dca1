/*
 * Gives Moxy the SNILS page's view state and implements it. Each TaxDetailsView2 call here becomes
 * a ViewCommand that is recorded, applied to all attached views and then marked applied. Its
 * strategy decides whether a later view gets it again.
 */
package ru.syredex.android.taxes.add.v1.snils

import android.os.Bundle
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import unnamed.TaxDetailsView2
import unnamed.UrlArgs

/** Moxy finds this provider by the presenter's name plus $$ViewStateProvider. */
class `AddSnilsV1Presenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SnilsViewState()
}

/** The SNILS page's view state: loading, errors, step and success kept for a returning view, the rest once. */
class SnilsViewState : MvpViewState<TaxDetailsView2>(), TaxDetailsView2 {

    /**
     * One generic command class serves every method; the tag keeps commands apart, and strategies
     * see the tag, not a per-method class.
     */
    private class Command(tag: String, strategy: Class<out StateStrategy>, private val call: (TaxDetailsView2) -> Unit) :
        ViewCommand<TaxDetailsView2>(tag, strategy) {
        override fun apply(view: TaxDetailsView2) = call(view)
    }

    /**
     * beforeApply runs even with no view attached, so a kept command waits for the next view. With
     * no view the call stops there and afterApply is skipped.
     */
    private fun send(tag: String, keep: Boolean = false, call: (TaxDetailsView2) -> Unit) {
        // keep = false, the default, gives OneExecutionStateStrategy: the command is not replayed.
        val command = Command(tag, if (keep) AddToEndSingleStrategy::class.java else OneExecutionStateStrategy::class.java, call)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() = send("hideKeyboard") { it.hideKeyboard() }
    override fun showAboutDialog() = send("showAboutDialog") { it.showAboutDialog() }
    override fun setLoading(loading: Boolean) = send("setLoading", keep = true) { it.setLoading(loading) }
    override fun showMessage(message: String) = send("showMessage") { it.showMessage(message) }
    /**
     * This overload is tagged "showCaptcha", apart from showMessage(String), so the two are
     * separate commands.
     */
    override fun showMessage(response: UrlArgs, text: String) = send("showCaptcha") { it.showMessage(response, text) }
    override fun showErrors(errors: Map<Int, String>) = send("showErrors", keep = true) { it.showErrors(errors) }
    override fun showStep(step: Int) = send("showStep", keep = true) { it.showStep(step) }
    override fun showSuccess() = send("showSuccess", keep = true) { it.showSuccess() }
    override fun showLoading() = send("showLoading") { it.showLoading() }
    override fun hideLoading() = send("hideLoading") { it.hideLoading() }
    override fun showError(payload: Bundle) = send("showError") { it.showError(payload) }
}
