/*
 * Records each AddOrganizationView call for Moxy. Every method hands command a tag, a strategy
 * class and the call to make on the view. The strategy decides which of these calls a view that
 * attaches later still receives, so screen state survives a reattach while one-shot actions do
 * not.
 */
package ru.syredex.android.registration.inner.organization

import android.os.Bundle
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.CommandViewState

class AddOrganizationViewState : CommandViewState<AddOrganizationView>(), AddOrganizationView {

    /**
     * Add-to-end-single keeps only the latest call of this tag, so a reattached view gets the last
     * button state rather than every change in turn.
     */
    override fun setActiveSearchButton(isActive: Boolean) =
        command("setActiveSearchButton", AddToEndSingleStrategy::class.java) { it.setActiveSearchButton(isActive) }

    override fun setVisibleProgressbar(isActive: Boolean) =
        command("setVisibleProgressbar", AddToEndSingleStrategy::class.java) { it.setVisibleProgressbar(isActive) }

    override fun setItems(items: List<Any>) = command("setItems", AddToEndSingleStrategy::class.java) { it.setItems(items) }

    /**
     * One-execution calls are not replayed, so the keyboard, toast, dialog and navigation calls
     * below reach a view only once.
     */
    override fun showKeyboard() = command("showKeyboard", OneExecutionStateStrategy::class.java) { it.showKeyboard() }

    override fun hideKeyboard() = command("hideKeyboard", OneExecutionStateStrategy::class.java) { it.hideKeyboard() }

    // Both loading calls share one tag, so only the latest of them is replayed.
    override fun showLoading() = command("loading", AddToEndSingleTagStrategy::class.java) { it.showLoading() }

    override fun hideLoading() = command("loading", AddToEndSingleTagStrategy::class.java) { it.hideLoading() }

    override fun showToast(payload: Bundle) = command("showToast", OneExecutionStateStrategy::class.java) { it.showToast(payload) }

    override fun showSupportDialog(message: String) =
        command("showSupportDialog", OneExecutionStateStrategy::class.java) { it.showSupportDialog(message) }

    override fun openManualOrganization() =
        command("openManualOrganization", OneExecutionStateStrategy::class.java) { it.openManualOrganization() }

    override fun goBack() = command("goBack", OneExecutionStateStrategy::class.java) { it.goBack() }
}
