package ru.syredex.android.registration.inner.sts.remind

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.CommandViewState

class AddStsRemindViewState : CommandViewState<AddStsRemindView>(), AddStsRemindView {

    override fun setLoading(isVisible: Boolean) =
        command("setLoading", AddToEndSingleStrategy::class.java) { it.setLoading(isVisible) }

    override fun showMessage(message: String) = command("showMessage", OneExecutionStateStrategy::class.java) { it.showMessage(message) }

    override fun onAddSuccess() = command("onAddSuccess", OneExecutionStateStrategy::class.java) { it.onAddSuccess() }

    override fun close() = command("close", OneExecutionStateStrategy::class.java) { it.close() }
}
