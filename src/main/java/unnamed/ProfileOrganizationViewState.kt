/*
 * Relays the presenter's organization calls to attached views through Moxy's command queue,
 * building each command itself instead of using one class per method. send wraps a call in a
 * Command, records it, applies it to every attached view, and then lets the strategy decide
 * whether it stays in the queue.
 */
package unnamed

import android.os.Bundle
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import ru.syredex.android.common.entities.Organization

/**
 * Moxy view state for ProfileOrganizationView: the organization kept for a returning view, everything
 * else delivered once.
 */
class ProfileOrganizationViewState : MvpViewState<ProfileOrganizationView>(), ProfileOrganizationView {

    /**
     * A command whose apply just runs the stored lambda on a view.
     */
    private class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val call: (ProfileOrganizationView) -> Unit,
    ) : ViewCommand<ProfileOrganizationView>(tag, strategy) {
        override fun apply(view: ProfileOrganizationView) = call(view)
    }

    private fun send(tag: String, keep: Boolean = false, call: (ProfileOrganizationView) -> Unit) {
        // keep picks AddToEndSingleStrategy, which holds the command for views that attach later;
        // the default picks OneExecutionStateStrategy.
        val command = Command(tag, if (keep) AddToEndSingleStrategy::class.java else OneExecutionStateStrategy::class.java, call)
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped and the command waits in the queue for the
        // next view.
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun showOrganization(organization: Organization) = send("showOrganization", keep = true) { it.showOrganization(organization) }
    override fun showOrganizations(organizations: List<Organization>) =
        send("showOrganizations", keep = true) { it.showOrganizations(organizations) }
    override fun hideProgress() = send("hideProgress") { it.hideProgress() }
    override fun showLoading() = send("showLoading") { it.showLoading() }
    override fun hideLoading() = send("hideLoading") { it.hideLoading() }
    override fun shareOrganization(payload: Bundle) = send("shareOrganization") { it.shareOrganization(payload) }
    override fun goBack() = send("goBack") { it.goBack() }
    override fun showConfirmDialog(name: String) = send("showConfirmDialog") { it.showConfirmDialog(name) }
    override fun showSupportDialog() = send("showSupportDialog") { it.showSupportDialog() }
}
