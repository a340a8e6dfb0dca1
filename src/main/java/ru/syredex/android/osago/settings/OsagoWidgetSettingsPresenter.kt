package ru.syredex.android.osago.settings

import moxy.MvpPresenter
import unnamed.Analytics
import unnamed.ConfirmationView
import unnamed.OsagoWidgetSettingsArgs

class OsagoWidgetSettingsPresenter(
    val preferences: Analytics
) : MvpPresenter<ConfirmationView>() {

    lateinit var arguments: OsagoWidgetSettingsArgs

    /**
     * arguments must be assigned before the first attach. When both checks pass, showProgress runs
     * last, so progress ends up shown.
     */
    override fun onFirstViewAttach() {
        if (arguments.vehiclePlatesWithPolicies.isNotEmpty()) {
            viewState.hideProgress()
        }

        if (arguments.notificationSettingsUrl.isNotBlank()) {
            viewState.showProgress()
        }
    }

    fun onClose() {
        viewState.close()
    }

    /**
     * The sheet closes first, then the notification settings link opens.
     */
    fun onFirst() {
        viewState.close()
        preferences.transaction().openLink(arguments.notificationSettingsUrl)
    }

    /**
     * Offers the plates that have policies, to pick the one whose policy info is wrong.
     */
    fun onSecond() {
        viewState.showOptions(arguments.vehiclePlatesWithPolicies)
    }
}
