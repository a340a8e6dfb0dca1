package ru.syredex.android.fines.delete

import android.os.Bundle
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.syredex.android.fines.FineType
import unnamed.CommandViewState

/**
 * The delete screen of a fine or an order: an accept checkbox that enables the delete button.
 */
interface FineDeleteView : MvpView {

    @AddToEndSingle
    fun setOrderState()

    @OneExecution
    fun openFineDetails(id: Long, type: FineType)

    @AddToEndSingle
    fun setDeleteEnabled(isEnabled: Boolean)

    @OneExecution
    fun goBack()

    @OneExecution
    fun showMessage(payload: Bundle)

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()
}

class FineDeleteViewState : CommandViewState<FineDeleteView>(), FineDeleteView {

    override fun setOrderState() =
        command("setOrderState", AddToEndSingleStrategy::class.java) { it.setOrderState() }

    override fun openFineDetails(id: Long, type: FineType) =
        command("openFineDetails", OneExecutionStateStrategy::class.java) { it.openFineDetails(id, type) }

    override fun setDeleteEnabled(isEnabled: Boolean) =
        command("setDeleteEnabled", AddToEndSingleStrategy::class.java) { it.setDeleteEnabled(isEnabled) }

    override fun goBack() = command("goBack", OneExecutionStateStrategy::class.java) { it.goBack() }

    override fun showMessage(payload: Bundle) =
        command("showMessage", OneExecutionStateStrategy::class.java) { it.showMessage(payload) }

    // One tag for both, so only the latest of the two is replayed.
    override fun showLoading() = command("loading", AddToEndSingleStrategy::class.java) { it.showLoading() }

    override fun hideLoading() = command("loading", AddToEndSingleStrategy::class.java) { it.hideLoading() }
}
