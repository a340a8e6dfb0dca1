/*
 * Turns each RegistrationView call into a tagged Moxy command through CommandViewState's command
 * helper. Only the loader calls use a replayed strategy. The error, dialog, captcha and navigation
 * calls use OneExecutionStateStrategy, so each reaches a view once, and if none is attached it
 * waits for the next one.
 */
package ru.syredex.android.registration

import android.os.Bundle
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.CommandViewState

class RegistrationViewState : CommandViewState<RegistrationView>(), RegistrationView {

    // Both loading calls share one tag, so only the latest of them is replayed.
    override fun showLoading() = command("loading", AddToEndSingleTagStrategy::class.java) { it.showLoading() }

    override fun hideLoading() = command("loading", AddToEndSingleTagStrategy::class.java) { it.hideLoading() }

    override fun showError(payload: Bundle) = command("showError", OneExecutionStateStrategy::class.java) { it.showError(payload) }

    override fun showCaptcha(args: unnamed.UrlArgs, key: String) = command("showCaptcha", OneExecutionStateStrategy::class.java) { it.showCaptcha(args, key) }

    override fun showSupportDialog(text: String) = command("showSupportDialog", OneExecutionStateStrategy::class.java) { it.showSupportDialog(text) }

    /**
     * carId and the vehicle fields may be null, and they reach the view unchanged.
     */
    override fun openRegistrationFragment(withUserTransfer: Boolean, carId: Long?, vehicleNumber: String?, vehicleRegion: String?, isNeedSelectDlTab: Boolean) =
        command("openRegistrationFragment", OneExecutionStateStrategy::class.java) { it.openRegistrationFragment(withUserTransfer, carId, vehicleNumber, vehicleRegion, isNeedSelectDlTab) }

    override fun openAddGrzOsagoFragment(carId: Long?, vehicleNumber: String?, vehicleRegion: String?) =
        command("openAddGrzOsagoFragment", OneExecutionStateStrategy::class.java) { it.openAddGrzOsagoFragment(carId, vehicleNumber, vehicleRegion) }

    override fun openAddStsFragment(grz: String) = command("openAddStsFragment", OneExecutionStateStrategy::class.java) { it.openAddStsFragment(grz) }

    override fun openAddingOrganization() = command("openAddingOrganization", OneExecutionStateStrategy::class.java) { it.openAddingOrganization() }

    override fun openTaxDocs() = command("openTaxDocs", OneExecutionStateStrategy::class.java) { it.openTaxDocs() }

    override fun openOsagoMain() = command("openOsagoMain", OneExecutionStateStrategy::class.java) { it.openOsagoMain() }

    /**
     * Completion is one-shot too, so a view recreated after it has run does not receive it again.
     */
    override fun onRegistrationComplete() = command("onRegistrationComplete", OneExecutionStateStrategy::class.java) { it.onRegistrationComplete() }
}
