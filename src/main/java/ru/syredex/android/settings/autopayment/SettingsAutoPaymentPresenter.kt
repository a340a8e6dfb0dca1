/*
 * Loads the user's auto payments, keeps them for later lookups and turns each into a list row for
 * the view. Loading runs when a view attaches, and again after the registration dialog returns
 * RESULT_OK with the matching request code. Row clicks find the chosen entry by the id stored in
 * the click payload.
 */
package ru.syredex.android.settings.autopayment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import unnamed.EventTracker as AnalyticsManager
import core.common.app.usecases.autopayment.GetAutoPaymentUseCase
import moxy.InjectViewState
import ru.syredex.android.R
import ru.syredex.android.autopayment.entity.AutoPayment
import unnamed.LicensePlate as PlateParser
import ru.syredex.android.common.mvp.BasePresenter

@InjectViewState
class SettingsAutoPaymentPresenter(
    private val context: Context,
    private val getAutoPaymentUseCase: GetAutoPaymentUseCase,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<SettingsAutoPaymentView>() {

    /**
     * Holds the result of the last successful load so itemClicked can map an id back to the full
     * AutoPayment. It is empty until the first load succeeds.
     */
    private val autoPayments = mutableListOf<AutoPayment>()

    companion object {

        private const val REQUEST_CODE_REGISTER_AUTO_PAYMENT = 8959
    }

    private fun trackScreenOpened() {
        analyticsManager.logEvent(R.string.event_settings_auto_payment_screen)
    }

    private fun loadAutoPayments() {
        interact(getAutoPaymentUseCase, Unit) {
            onStart(true)
            onError(true)
            onSuccess(true) { configurations ->
                this@SettingsAutoPaymentPresenter.autoPayments.clear()
                this@SettingsAutoPaymentPresenter.autoPayments.addAll(configurations)
                if (this@SettingsAutoPaymentPresenter.autoPayments.isNotEmpty()) {
                    val mappedItems = this@SettingsAutoPaymentPresenter.autoPayments.map { autoPayment ->
                        val stsInfo = autoPayment.stsInfo
                        // MOTO and TRAILER plates get their own icons; every other parsed type
                        // falls back to the car icon.
                        val icon = when (PlateParser(stsInfo.getVehiclePlate()).getVehicleType()) {
                            PlateParser.VehicleType.MOTO -> R.drawable.ic_app_moto
                            PlateParser.VehicleType.TRAILER -> R.drawable.ic_app_trailer
                            else -> R.drawable.ic_app_car
                        }
                        AutoPaymentItem(
                            autoPayment.id,
                            stsInfo.vehicleModel,
                            stsInfo.displayName(),
                            icon
                        )
                    }
                    viewState.showAutoPayments(mappedItems)
                } else {
                    // An empty result is treated as an error: the view shows the not-found message
                    // and leaves the screen instead of showing an empty list.
                    viewState.showErrorAndExit(context.getString(R.string.settings_auto_payment_not_found))
                }
            }
        }
    }

    fun itemClicked(item: Any, payload: Bundle) {
        val selectedAutoPayment =
            autoPayments.firstOrNull { it.id == payload.getLong("extra_id", 0L) }
        viewState.openDetails(selectedAutoPayment)
    }

    fun onAddClick() {
        viewState.showRegistrationDialog()
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Must equal the fragment's request code for the registration dialog. Cancelled results
        // leave the list as it is.
        if (requestCode == REQUEST_CODE_REGISTER_AUTO_PAYMENT && resultCode == Activity.RESULT_OK) {
            loadAutoPayments()
        }
    }

    /**
     * Runs on every attach, so reattaching reloads the list and logs the screen event again.
     */
    override fun attachView(view: SettingsAutoPaymentView) {
        super.attachView(view)
        loadAutoPayments()
        trackScreenOpened()
    }
}
