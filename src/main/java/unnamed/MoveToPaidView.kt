/*
 * Declares the move-to-paid screen and its Moxy view state, which records each call as a named
 * command for the view. The four setup calls and both loading calls use the add-to-end-single
 * strategy, so they are replayed to a view that attaches again. Errors are delivered once.
 */
package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import android.os.Bundle

/**
 * The move-to-paid screen: a title and four explanation texts that differ for orders and toll
 * roads, and a button that moves the debt to paid.
 */
interface MoveToPaidView : MvpBaseView {

    @AddToEndSingle
    fun setToolbarTitle(titleRes: Int)

    @AddToEndSingle
    fun setPaymentTexts()

    @AddToEndSingle
    fun bindStrings()

    /**
     * Because this command is replayed, it runs again for each new view instance and attaches
     * listeners to that instance's widgets.
     */
    @AddToEndSingle
    fun setupListeners()
}

class MoveToPaidViewState : CommandViewState<MoveToPaidView>(), MoveToPaidView {

    override fun setToolbarTitle(titleRes: Int) =
        command("setToolbarTitle", AddToEndSingleStrategy::class.java) { it.setToolbarTitle(titleRes) }

    override fun setPaymentTexts() =
        command("setPaymentTexts", AddToEndSingleStrategy::class.java) { it.setPaymentTexts() }

    override fun bindStrings() =
        command("bindStrings", AddToEndSingleStrategy::class.java) { it.bindStrings() }

    override fun setupListeners() =
        command("setupListeners", AddToEndSingleStrategy::class.java) { it.setupListeners() }

    override fun showLoading() =
        command("loading", AddToEndSingleStrategy::class.java) { it.showLoading() }

    /**
     * Is recorded under the same name as showLoading, not under a name of its own.
     */
    override fun hideLoading() =
        command("loading", AddToEndSingleStrategy::class.java) { it.hideLoading() }

    /**
     * Uses one-execution, so a recreated view does not get the error again.
     */
    override fun showError(payload: Bundle) =
        command("showError", OneExecutionStateStrategy::class.java) { it.showError(payload) }
}
