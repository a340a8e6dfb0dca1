/*
 * Holds the state of the auto payment registration dialog: the loaded transports, the chosen
 * transport id and the chosen fine amount. On first attach it loads the transports, preselects one
 * and shows it with the default amount, or reports an error when the list is empty. The dialog
 * feeds picks back through selectTransport and setAmount. submitRegistration then sends the chosen
 * transport's STS number and the amount to the registration use case. setArguments must run before
 * the first view attach, because the preselection reads those arguments.
 */
package ru.syredex.android.settings.autopayment.registration

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import unnamed.EventTracker as AnalyticsManager
import core.app.logic.domain.autopayment.RegisterAutoPaymentTransportUseCase
import ru.syredex.android.R
import ru.syredex.android.autopayment.entity.AutoPayment
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.profile.entities.Transport
import ru.syredex.android.profile.transport.policy.add.usecase.GetTransportsUseCase

class SettingsAutoPaymentRegistrationPresenter(
    private val context: Context,
    private val analyticsManager: AnalyticsManager,
    private val transportsUseCase: GetTransportsUseCase,
    private val registrationAutoPaymentUseCase: RegisterAutoPaymentTransportUseCase
) : BasePresenter<SettingsAutoPaymentRegistrationView>() {

    private var dialogArguments: Bundle? = null

    private var transports: List<Transport> = emptyList()
    /**
     * -1 until the transport list loads or the user picks a transport from the menu.
     */
    private var selectedTransportId: Long = -1
    private var selectedAmount: AutoPayment.FineAmount = AutoPayment.FineAmount.AMOUNT_500

    fun setArguments(arguments: Bundle) {
        dialogArguments = arguments
    }

    private fun logScreenOpened() =
        analyticsManager.logEvent(R.string.event_settings_auto_payment_registration_screen)

    fun selectTransport(transport: Transport) {
        selectedTransportId = transport.id
    }

    /**
     * Before the load succeeds, this passes an empty list, so the popup shows no items.
     */
    fun showTransportList() = viewState.showTransportList(transports)

    override fun onFirstViewAttach() {
        interact(transportsUseCase, Unit) {
            onStart(true)
            onError(true)
            onSuccess(true) { result ->
                if (result.isNotEmpty()) {
                    // Example: with a default STS of "A" and no transport whose STS number is "A",
                    // the first transport is chosen. A null or empty STS also picks the first
                    // transport.
                    transports = result
                    // Preselect the transport whose STS number was passed in the arguments, if any
                    val selectedTransport = dialogArguments?.getString(
                        "extra_default_sts"
                    ).let { stsNumber ->
                        if (stsNumber.isNullOrEmpty()) transports.first()
                        else transports.firstOrNull { it.sts?.number == stsNumber }
                            ?: transports.first()

                    }
                    selectedTransportId = selectedTransport.id
                    // The amount is reset to AMOUNT_500 whenever the list is loaded, so any
                    // earlier setAmount value is replaced.
                    selectedAmount = AutoPayment.FineAmount.AMOUNT_500
                    viewState.showSelectedValues(
                        selectedTransport.title,
                        selectedAmount
                    )
                } else {
                    // An empty list ends the dialog, because the view's showError finishes it as
                    // unchanged.
                    viewState.showError(
                        bundleOf(
                            "error_message" to context.getString(R.string.settings_auto_payment_transport_not_found)
                        )
                    )
                }
            }
        }

        logScreenOpened()
    }

    fun onCloseClick() = viewState.onRegistrationResult()

    fun setAmount(amount: AutoPayment.FineAmount) { selectedAmount = amount }

    fun onAmountFieldClick() = viewState.showAmountMenu()

    fun submitRegistration() {
        // Looks up the selected transport's STS number. The result is an empty string when no
        // transport has that id or the transport has no STS.
        val sts = transports
            .firstOrNull { it.id == selectedTransportId }
            ?.sts
            ?.number
            .orEmpty()
        interact(
            registrationAutoPaymentUseCase,
            RegisterAutoPaymentTransportUseCase.RegisterAutoPaymentTransportParams(sts, selectedAmount)
        ) {
            onStart(true)
            onError(true)
            onSuccess(true) {
                // The id of the created auto payment is passed on, and the dialog reports it to
                // its host as a changed result.
                viewState.onRegistrationResult(true, it.id)
            }
        }
    }
}
