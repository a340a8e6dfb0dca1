package ru.syredex.android.order.find

import android.content.Intent
import android.os.Bundle
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import unnamed.CommandViewState
import unnamed.MvpBaseView

/**
 * The screen that shows the document a debt was found by and where to go next.
 */
interface PayByOrderFindView : MvpBaseView {

    @AddToEndSingle
    fun setToolbarTitle(titleResId: Int)

    @AddToEndSingle
    fun showNumberInfo(number: String, titleResId: Int, descResId: Int, buttonResId: Int)

    @OneExecution
    fun openIntent(intent: Intent)

    @OneExecution
    fun openScreen(payload: Bundle)
}

/**
 * What the find screen offers its presenter.
 */
interface PayByOrderFindContract {

    /**
     * skipCheck leaves out the profile lookup an STS number without plates needs.
     */
    fun onContinueClicked(skipCheck: Boolean)
}

class PayByOrderFindViewState : CommandViewState<PayByOrderFindView>(), PayByOrderFindView {

    override fun setToolbarTitle(titleResId: Int) =
        command("setToolbarTitle", AddToEndSingleStrategy::class.java) { it.setToolbarTitle(titleResId) }

    override fun showNumberInfo(number: String, titleResId: Int, descResId: Int, buttonResId: Int) =
        command("showNumberInfo", AddToEndSingleStrategy::class.java) {
            it.showNumberInfo(number, titleResId, descResId, buttonResId)
        }

    override fun openIntent(intent: Intent) =
        command("openIntent", OneExecutionStateStrategy::class.java) { it.openIntent(intent) }

    override fun openScreen(payload: Bundle) =
        command("openScreen", OneExecutionStateStrategy::class.java) { it.openScreen(payload) }

    // One tag for both, so only the latest of the two is replayed.
    override fun showLoading() = command("loading", AddToEndSingleStrategy::class.java) { it.showLoading() }

    override fun hideLoading() = command("loading", AddToEndSingleStrategy::class.java) { it.hideLoading() }

    override fun showError(payload: Bundle) =
        command("showError", OneExecutionStateStrategy::class.java) { it.showError(payload) }
}
