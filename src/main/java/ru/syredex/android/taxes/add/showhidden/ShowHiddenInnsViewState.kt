/*
 * Each ShowHiddenInnsView call becomes a command, tagged with the method name and handed to
 * CommandViewState, whose strategy decides what a view attached later sees.
 */
package ru.syredex.android.taxes.add.showhidden

import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.syredex.android.common.network.response.HiddenInnsContent
import unnamed.CommandViewState

/**
 * The Moxy view state of ShowHiddenInnsView: the content is replayed, the rest runs once.
 */
class ShowHiddenInnsViewState : CommandViewState<ShowHiddenInnsView>(), ShowHiddenInnsView {
    private val once = OneExecutionStateStrategy::class.java

    override fun showLoading() = command("showLoading", once) { it.showLoading() }

    /**
     * Only the latest content is kept under its tag, so a returning view gets the newest content
     * once.
     */
    override fun showContent(content: HiddenInnsContent) =
        command("showContent", AddToEndSingleTagStrategy::class.java) { it.showContent(content) }

    override fun showError(message: String) = command("showError", once) { it.showError(message) }

    override fun openTaxesPager() = command("openTaxesPager", once) { it.openTaxesPager() }
}
