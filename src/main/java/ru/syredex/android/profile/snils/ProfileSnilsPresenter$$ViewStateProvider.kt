/*
 * Gives Moxy a new ProfileSnilsViewState and routes every SNILS view call through one helper,
 * send. send wraps the call in a Command, registers it in Moxy's queue, runs it on the attached
 * views and then lets its strategy settle it.
 */
package ru.syredex.android.profile.snils

import android.os.Bundle
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import ru.syredex.android.profile.entities.Snils

// Moxy locates this provider by its class name
class `ProfileSnilsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /** A new view state on each call. */
    override fun getViewState(): MvpViewState<out MvpView> = ProfileSnilsViewState()
}

/**
 * Moxy view state for ProfileSnilsView: the form kept for a returning view (fillForm), everything else
 * delivered once.
 */
class ProfileSnilsViewState : MvpViewState<ProfileSnilsView>(), ProfileSnilsView {

    /**
     * Carries the view call as a lambda, so one class serves every view method; only the tag and
     * strategy go to Moxy.
     */
    private class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val call: (ProfileSnilsView) -> Unit,
    ) : ViewCommand<ProfileSnilsView>(tag, strategy) {
        override fun apply(view: ProfileSnilsView) = call(view)
    }

    /**
     * beforeApply comes first so that, with no view attached, the command still waits in the queue
     * and reaches the view when it attaches. afterApply then drops a one-shot command, while an
     * AddToEndSingle one stays queued for later views.
     */
    private fun send(tag: String, keep: Boolean = false, call: (ProfileSnilsView) -> Unit) {
        val command = Command(tag, if (keep) AddToEndSingleStrategy::class.java else OneExecutionStateStrategy::class.java, call)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun goBack() = send("goBack") { it.goBack() }
    override fun clearError() = send("clearError") { it.clearError() }
    override fun showHelpDialog() = send("showHelpDialog") { it.showHelpDialog() }
    override fun hideKeyboard() = send("hideKeyboard") { it.hideKeyboard() }
    override fun showSnilsError(errorRes: Int) = send("showSnilsError") { it.showSnilsError(errorRes) }
    override fun showConfirmDialog(snilsNumber: String) = send("showConfirmDialog") { it.showConfirmDialog(snilsNumber) }
    override fun showValidationErrors(validationResult: Map<Int, String>) =
        send("showValidationErrors") { it.showValidationErrors(validationResult) }
    override fun showLoading() = send("showLoading") { it.showLoading() }
    override fun hideLoading() = send("hideLoading") { it.hideLoading() }
    override fun showErrorMessage(payload: Bundle) = send("showErrorMessage") { it.showErrorMessage(payload) }
    override fun fillForm(snils: Snils) = send("fillForm", keep = true) { it.fillForm(snils) }
}
