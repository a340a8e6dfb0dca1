/*
 * Holds the auto payment being viewed and turns view actions into calls on the edit, enable and
 * disable use cases. restorePayment must set currentItem from the intent extras before
 * onFirstViewAttach runs. onFirstViewAttach builds the card label, icon and amount for showDetails
 * and logs a screen event. A picked amount changes currentItem in place, and on success both save
 * and disable end with showMessageAndFinish.
 */
package ru.syredex.android.settings.autopayment.details

import android.content.Context
import android.os.Bundle
import unnamed.EventTracker as AnalyticsManager
import core.app.main.domain.autopayment.DisableAutoPaymentUseCase
import core.app.main.domain.autopayment.EditAutoPaymentUseCase
import core.app.main.domain.autopayment.EnableAutoPaymentUseCase
import moxy.InjectViewState
import ru.syredex.android.R
import ru.syredex.android.autopayment.entity.AutoPayment
import ru.syredex.android.autopayment.entity.AutoPayment.FineAmount
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.utils.CardIcons
import ru.syredex.android.common.utils.last4DigitCard
import ru.syredex.android.common.utils.requirePayment

@InjectViewState
class SettingsAutoPaymentDetailsPresenter(
    private val context: Context,
    private val editAutoPaymentUseCase: EditAutoPaymentUseCase,
    private val enableAutoPaymentUseCase: EnableAutoPaymentUseCase,
    private val disableAutoPaymentUseCase: DisableAutoPaymentUseCase,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<SettingsAutoPaymentDetailsView>() {

    /**
     * Stays unset until restorePayment receives a non-null bundle. Any method that reads it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var currentItem: AutoPayment

    override fun onFirstViewAttach() {
        val isStatusActive = currentItem.status == AutoPayment.AutoPaymentStatus.ACTIVE
        // A null card becomes an empty string, so the label and icon are still computed from that
        // string.
        val cardNumber = currentItem.card.orEmpty()
        val cardNumberLabel = context.getString(R.string.settings_auto_payment_details_card, cardNumber.last4DigitCard())
        val cardIcon = CardIcons.iconFor(cardNumber)
        val amount = currentItem.conditions.amount

        viewState.showDetails(isStatusActive, cardNumberLabel, cardIcon, amount)

        trackScreenView()
    }

    private fun trackScreenView() {
        analyticsManager.logEvent(R.string.event_settings_auto_payment_details_screen)
    }

    /**
     * Sends only the payment id. On success the view shows the completion message and closes.
     */
    fun disableAutoPayment() {
        interact(disableAutoPaymentUseCase, currentItem.id) {
            onStart(true)
            onError(true)
            onSuccess(true) { viewState.showMessageAndFinish() }
        }
    }

    fun requestDisableConfirmation() {
        viewState.showDisableConfirmation(currentItem.stsInfo.displayName())
    }

    /**
     * Changes the held payment in place. The new amount is sent only by the edit branch of
     * saveAutoPayment, because the enable branch passes just the id.
     */
    fun setAmount(amount: FineAmount) {
        currentItem.conditions.amount = amount
    }

    fun requestAmountMenu() {
        viewState.showAmountMenu()
    }

    // An active auto payment is edited, an inactive one is enabled instead.
    fun saveAutoPayment() {
        if (currentItem.status == AutoPayment.AutoPaymentStatus.ACTIVE) {
            interact(editAutoPaymentUseCase, currentItem) {
                onStart(true)
                onError(true)
                onSuccess(true) { viewState.showMessageAndFinish() }
            }
        } else {
            interact(enableAutoPaymentUseCase, currentItem.id) {
                onStart(true)
                onError(true)
                onSuccess(true) { viewState.showMessageAndFinish() }
            }
        }
    }

    fun restorePayment(bundle: Bundle?) {
        // A null bundle leaves currentItem unset. Otherwise the extra under the activity's key is
        // read and handed to requirePayment.
        bundle?.let { currentItem = requirePayment(it.getParcelable("extra_selected_auto_payment")) }
    }
}
