/*
 * Queues AfterRegistrationView calls for Moxy. showData keeps only its latest call and replays it
 * to a view that attaches later. The message, keyboard, loading, error and navigation commands
 * reach only the view attached at the time.
 */
package ru.syredex.android.offer.afterreg

import android.os.Bundle
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.syredex.android.offer.afterreg.AfterRegistrationPresenter.DialogData
import unnamed.CommandViewState

/**
 * The Moxy view state of AfterRegistrationView: the content is replayed, the rest runs once.
 */
class `AfterRegistrationView$$State` : CommandViewState<AfterRegistrationView>(), AfterRegistrationView {
    private val once = OneExecutionStateStrategy::class.java

    override fun showData(data: DialogData) =
        command("showData", AddToEndSingleStrategy::class.java) { it.showData(data) }

    override fun showMessage(payload: Bundle) = command("showMessage", once) { it.showMessage(payload) }

    override fun hideKeyboard() = command("hideKeyboard", once) { it.hideKeyboard() }

    /**
     * Show and hide of the loading state each run once, so a view that attaches in the middle of a
     * send receives neither.
     */
    override fun showLoading() = command("showLoading", once) { it.showLoading() }

    override fun hideLoading() = command("hideLoading", once) { it.hideLoading() }

    override fun showError(payload: Bundle) = command("showError", once) { it.showError(payload) }

    override fun openMainScreen() = command("openMainScreen", once) { it.openMainScreen() }
}
