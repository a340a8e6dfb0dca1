/*
 * Drives a dialog that picks one organization for a transport. The organization list is loaded
 * once on first attach, cached, and shown again with a selection flag after every item click.
 * Attach sends the transport id from the arguments together with the current selection, and the
 * dialog closes when that succeeds. The selected id starts at zero and changes only through item
 * clicks.
 */
package ru.syredex.android.profile.transport.dialog

import android.os.Bundle
import dw.GetOrganizationsUseCase
import kp.orZero
import kp.sort
import moxy.InjectViewState
import nx.AttachStsToOrganizationUseCase
import ru.syredex.android.common.entities.Organization
import ru.syredex.android.common.mvp.BasePresenter
import ww.AttachStsToOrganizationView
import xr.OrganizationSort
import xw.OrganizationItem

@InjectViewState
class AttachStsToOrganizationPresenter(
        private val getOrganizationsUseCase: GetOrganizationsUseCase,
        private val attachStsToOrganizationUseCase: AttachStsToOrganizationUseCase
) : BasePresenter<AttachStsToOrganizationView>() {

    private var transportId: Long = 0
    /**
     * Stays 0 until an OrganizationItem is clicked, and attachStsToOrganization sends whatever
     * value it holds at that moment.
     */
    private var selectedOrganizationId: Long = 0
    private var organizations: List<Organization> = emptyList()

    fun onCloseClick() = viewState.close()

    fun readArguments(bundle: Bundle?) {
        bundle?.let {
            transportId = it.getLong("argument_transport_id").orZero()
        }
    }

    override fun onFirstViewAttach() {
        loadOrganizations()
    }

    /**
     * Clicks on anything other than an OrganizationItem are ignored, and the payload is not read.
     */
    fun onOrganizationItemClick(item: Any, payload: Bundle) {
        if (item is OrganizationItem) {
            selectedOrganizationId = item.organization.id
            // Rebuilds every item from the cached list, so only the newly clicked id is marked:
            // after clicking 3 and then 7, only 7 is flagged.
            showOrganizations()
            showSelectionChanged()
        }
    }

    fun attachStsToOrganization() {
        actionInteract(
                attachStsToOrganizationUseCase,
                AttachStsToOrganizationUseCase.Params(transportId, selectedOrganizationId, null)
        ) { onAttachInteract(it) }
    }

    private fun dismissView() = viewState.close()

    private fun showOrganizations() {
        val result = organizations.map { OrganizationItem(it, it.id == selectedOrganizationId) }.sort(OrganizationSort())

        viewState.showItems(result)
    }

    private fun showSelectionChanged() {
        viewState.onOrganizationSelected()
    }

    private fun loadOrganizations() {
        loadInteract(getOrganizationsUseCase) {
            onOrganizationsInteract(it)
        }
    }

    private fun onOrganizationsInteract(interact: LoadInteraction<List<Organization>>) {
        // Only success is handled, and the cached list stays empty until it arrives.
        interact.doOnSuccess { onOrganizationsLoaded(it) }
    }

    private fun onOrganizationsLoaded(result: List<Organization>) {
        organizations = result
        showOrganizations()
    }

    private fun onAttachInteract(interact: ActionInteraction) {
        interact.doOnSuccess { dismissView() }
    }
}
