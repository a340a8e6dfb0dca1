/*
 * Turns each AddingView call into a tagged Moxy command through CommandViewState's command helper,
 * choosing per call whether it is kept for a later view or run once.
 */
package ru.syredex.android.profile.top.adding

import android.os.Bundle
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.CommandViewState

/**
 * Moxy's view state for AddingPresenter (the loader commands come from MvpBaseView, which the
 * presenter's request handling drives).
 */
class AddingViewState : CommandViewState<AddingView>(), AddingView {
    /**
     * Show and hide share the tag "loading" and both use AddToEndSingleStrategy, which Moxy leaves
     * queued after it runs, so a view attaching later still gets the loader state.
     */
    override fun showLoading() = command("loading", AddToEndSingleStrategy::class.java) { it.showLoading() }

    override fun hideLoading() = command("loading", AddToEndSingleStrategy::class.java) { it.hideLoading() }

    override fun showError(payload: Bundle) = command("showError", OneExecutionStateStrategy::class.java) { it.showError(payload) }

    override fun openFromPayload(payload: Bundle) =
        command("openFromPayload", OneExecutionStateStrategy::class.java) { it.openFromPayload(payload) }

    override fun openTargetItem(id: Long) = command("openTargetItem", OneExecutionStateStrategy::class.java) { it.openTargetItem(id) }

    override fun showCaptcha(args: unnamed.UrlArgs, key: String) = command("showCaptcha", OneExecutionStateStrategy::class.java) { it.showCaptcha(args, key) }
}
