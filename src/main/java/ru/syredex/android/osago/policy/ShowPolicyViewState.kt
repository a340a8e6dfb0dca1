/*
 * Routes each ShowPolicyView call through a Moxy command: showUrl under AddToEndSingleStrategy, so
 * a reattached view gets only the latest URL again, and sharing, the PDF and closing under
 * OneExecutionStateStrategy.
 */
package ru.syredex.android.osago.policy

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.CommandViewState
import unnamed.ShowPolicyView

/**
 * Moxy view state of [ShowPolicyView]: the page is kept, the actions run once.
 */
class ShowPolicyViewState : CommandViewState<ShowPolicyView>(), ShowPolicyView {

    override fun showUrl(url: String) = command("showUrl", AddToEndSingleStrategy::class.java) { it.showUrl(url) }

    override fun shareText(text: String) = command("shareText", OneExecutionStateStrategy::class.java) { it.shareText(text) }

    override fun openPdf(url: String) = command("openPdf", OneExecutionStateStrategy::class.java) { it.openPdf(url) }

    /**
     * Queues the command and returns true at once, whether or not a view has run it yet.
     */
    override fun closeScreen(): Boolean {
        command("closeScreen", OneExecutionStateStrategy::class.java) { it.closeScreen() }
        return true
    }
}
