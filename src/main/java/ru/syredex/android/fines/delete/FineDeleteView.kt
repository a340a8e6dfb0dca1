/*
 * Declares the delete screen's commands and a hand-written view state that stands in for the view.
 * Each FineDeleteViewState override hands command a tag, a Moxy strategy class and the call to
 * make on the view. The strategy classes there repeat the annotations on the interface, so a
 * strategy must be changed in both places.
 */
package ru.syredex.android.fines.delete

import android.os.Bundle
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.syredex.android.fines.FineType
import unnamed.CommandViewState
import unnamed.MvpBaseView

/**
 * The delete screen of a fine or an order: an accept checkbox that enables the delete button.
 */
interface FineDeleteView : MvpBaseView {

    @AddToEndSingle
    fun setOrderState()

    /**
     * Runs once, so a view that is recreated after navigation does not open the details again.
     */
    @OneExecution
    fun openFineDetails(id: Long, type: FineType)

    @AddToEndSingle
    fun setDeleteEnabled(isEnabled: Boolean)

    @OneExecution
    fun goBack()

}

/**
 * AddToEndSingle commands keep only the latest call under their tag. OneExecution commands reach
 * the view once and are not kept.
 */
class FineDeleteViewState : CommandViewState<FineDeleteView>(), FineDeleteView {

    override fun setOrderState() =
        command("setOrderState", AddToEndSingleStrategy::class.java) { it.setOrderState() }

    override fun openFineDetails(id: Long, type: FineType) =
        command("openFineDetails", OneExecutionStateStrategy::class.java) { it.openFineDetails(id, type) }

    override fun setDeleteEnabled(isEnabled: Boolean) =
        command("setDeleteEnabled", AddToEndSingleStrategy::class.java) { it.setDeleteEnabled(isEnabled) }

    /**
     * One-execution, so a recreated view does not leave the screen a second time.
     */
    override fun goBack() = command("goBack", OneExecutionStateStrategy::class.java) { it.goBack() }

    /**
     * showError and the loading pair come from MvpBaseView. An error is shown once and never
     * replayed.
     */
    override fun showError(payload: Bundle) =
        command("showError", OneExecutionStateStrategy::class.java) { it.showError(payload) }

    // One tag for both, so only the latest of the two is replayed.
    override fun showLoading() = command("loading", AddToEndSingleStrategy::class.java) { it.showLoading() }

    override fun hideLoading() = command("loading", AddToEndSingleStrategy::class.java) { it.hideLoading() }
}
