package ru.syredex.android.registration.inner.organization.manual

import android.os.Bundle
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.CommandViewState

class AddManualOrganizationViewState : CommandViewState<AddManualOrganizationView>(), AddManualOrganizationView {

    override fun updateSaveButton(isActive: Boolean) =
        command("updateSaveButton", AddToEndSingleStrategy::class.java) { it.updateSaveButton(isActive) }

    override fun setTypeText(name: String) = command("setTypeText", AddToEndSingleStrategy::class.java) { it.setTypeText(name) }

    override fun setKppVisible(isVisible: Boolean) =
        command("setKppVisible", AddToEndSingleStrategy::class.java) { it.setKppVisible(isVisible) }

    override fun showTypePicker() = command("showTypePicker", OneExecutionStateStrategy::class.java) { it.showTypePicker() }

    // Both loading calls share one tag, so only the latest of them is replayed.
    override fun showLoading() = command("loading", AddToEndSingleTagStrategy::class.java) { it.showLoading() }

    override fun hideLoading() = command("loading", AddToEndSingleTagStrategy::class.java) { it.hideLoading() }

    override fun showError(payload: Bundle) = command("showError", OneExecutionStateStrategy::class.java) { it.showError(payload) }

    override fun closeAdding() = command("closeAdding", OneExecutionStateStrategy::class.java) { it.closeAdding() }

    override fun goBack() = command("goBack", OneExecutionStateStrategy::class.java) { it.goBack() }
}
