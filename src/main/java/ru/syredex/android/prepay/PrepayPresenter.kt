package ru.syredex.android.prepay

import kotlinx.coroutines.CoroutineScope
import kp.r_2
import moxy.MvpPresenter
import ru.syredex.android.R

class PrepayPresenter : MvpPresenter<PrepayView>() {

    suspend fun CoroutineScope.runCoroutine(paymentMethod: PaymentMethod, callId: String?) {
        var paymentType = paymentMethod
        var payTypeTitle = context.getString(R.string.prepay_select_pay_type_card)
        var iconRes: Int? = R.drawable.ic_app_payment_card

        // Falls back to "no pay type selected"
        fun resetPayType() {
            paymentType = PaymentMethod.NOTHING
            setRecipientName(null)
        }

        // Cleared up front so every path that does not pick a card leaves no recipient set.
        setRecipientName(null)

        // NOTHING and SBP return early, so only CARD_RECURRING reaches the selected-card-number
        // and threshold setters below.
        when (paymentType) {
            PaymentMethod.NOTHING -> {
                setRecipientName(null)
                setPaymentMethodFor(paymentType)
                viewState.showPaymentMethod(payTypeTitle, iconRes)
                return
            }
            PaymentMethod.SBP -> {
                setRecipientName(null)
                payTypeTitle = context.getString(R.string.prepay_sbp)
                iconRes = null
                setPaymentMethodFor(paymentType)
                viewState.showPaymentMethod(payTypeTitle, iconRes)
                return
            }
            PaymentMethod.CARD_RECURRING -> {
                val bankCardsList = bankCards
                // With no card list loaded, the method falls back to NOTHING and shows the default
                // card title and icon.
                if (bankCardsList == null) {
                    resetPayType()
                    setPaymentMethodFor(paymentType)
                    viewState.showPaymentMethod(payTypeTitle, iconRes)
                    return
                }
                // A non-empty callId that matches no card, or a card without a masked number,
                // keeps the default title and icon.
                if (!callId.isNullOrEmpty()) {
                    val selectedCard = bankCardsList.find { it.id == callId }
                    val maskedNumber = selectedCard?.maskedNumber
                    if (selectedCard != null && !maskedNumber.isNullOrEmpty()) {
                        payTypeTitle = getRecurringPayTextFor(r_2.e1(maskedNumber))
                        iconRes = if (getNumberResFor()) checkNumberFor(selectedCard.cardType) else checkOtherNumberFor(maskedNumber)
                        setRecipientName(callId)
                        setPaymentCode(selectedCard.paymentCode)
                    }
                } else {
                    // Here callId is null or empty, so an empty string resets the pay type rather
                    // than picking the first card.
                    if (bankCardsList.isEmpty() || callId != null) {
                        resetPayType()
                    } else {
                        val firstCard = bankCardsList.first()
                        payTypeTitle = getRecurringPayTextFor(r_2.e1(firstCard.maskedNumber))
                        iconRes = if (getNumberResFor()) checkNumberFor(firstCard.cardType) else checkOtherNumberFor(firstCard.maskedNumber)
                        setRecipientName(firstCard.id)
                        setPaymentCode(firstCard.paymentCode)
                    }
                }
            }
        }
        setSelectedCardNumber(payTypeTitle)
        setBigSumThreshold(iconRes)
        setPaymentMethodFor(paymentType)
        viewState.showPaymentMethod(payTypeTitle, iconRes)
    }
}
