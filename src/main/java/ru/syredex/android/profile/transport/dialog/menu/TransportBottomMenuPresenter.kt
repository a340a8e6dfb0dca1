/*
 * Runs a transport's bottom menu whose single move action goes one of two ways, chosen by whether
 * the arguments carried an organization id. readArguments must run before the first view attach,
 * because showMenuItems reads the state it sets. A personal transport opens the
 * attach-to-organization dialog and closes the menu. A transport in an organization asks for
 * confirmation first, and then sendMoveRequest sends a null organization id and closes the menu on
 * success.
 */
package ru.syredex.android.profile.transport.dialog.menu

import android.os.Bundle
import kp.orZero
import moxy.InjectViewState
import nx.AttachStsToOrganizationUseCase
import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import yw.TransportBottomMenuView

@InjectViewState
class TransportBottomMenuPresenter(
        private val attachStsToOrganizationUseCase: AttachStsToOrganizationUseCase
) : BasePresenter<TransportBottomMenuView>() {

    private var organizationId: Long? = null
    private var transportId: Long = 0
    private var transportName: String = ""

    fun onCloseClick() {
        closeMenu()
    }

    fun showTransportName() {
        viewState.showTransportName(transportName)
    }

    fun onMoveClick() {
        if (organizationId == null) {
            viewState.openAttachToOrganization(transportId)
            // The menu closes right after the dialog opens, without waiting for any request
            // result.
            closeMenu()
        } else {
            viewState.showMoveToPersonalConfirmation()
        }
    }

    fun sendMoveRequest() {
        actionInteract(
                attachStsToOrganizationUseCase,
                AttachStsToOrganizationUseCase.Params(transportId, null, null)
        ) {
            onMenuInteract(it)
        }
    }

    fun readArguments(bundle: Bundle?) {
        bundle?.let {
            // A missing key reads as 0, and takeIf turns 0 or less into null, so 0 means personal
            // while 15 stays 15.
            organizationId = it.getLong("argument_organization_id").takeIf { id -> id > 0 }
            transportName = it.getString("argument_transport_name").orEmpty()
            transportId = it.getLong("argument_transport_id").orZero()
        }
    }

    override fun onFirstViewAttach() {
        showMenuItems()
    }

    private fun showMenuItems() {
        val (icon, text, isMovable) = if (organizationId == null) {
            Triple(R.drawable.ic_briefcase, R.string.profile_bottom_car_menu_move_to_organization, true)
        } else {
            Triple(R.drawable.ic_app_car, R.string.profile_bottom_car_menu_move_to_personal, false)
        }

        viewState.showMoveItem(icon, text, isMovable)
    }

    private fun onMenuInteract(interact: ActionInteraction) {
        interact.doOnSuccess {
            closeMenu()
        }
    }

    private fun closeMenu() {
        viewState.close()
    }
}
