package ru.syredex.android.taxes.add.showhidden

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.syredex.android.common.network.response.HiddenInnsContent

/**
 * The screen that offers to show the user's hidden INNs: its content, the sync progress and outcome.
 */
interface ShowHiddenInnsView : MvpView {
    @OneExecution
    fun showLoading()

    @AddToEndSingle
    fun showContent(content: HiddenInnsContent)

    @OneExecution
    fun showError(message: String)

    /** The sync is done: the taxes pager takes the screen's place. */
    @OneExecution
    fun openTaxesPager()
}
