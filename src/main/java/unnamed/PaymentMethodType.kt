package unnamed

/**
 * A payment method as the backend names it in "paymentMethod": a new card, a saved (recurring)
 * card, SBP through the bank list, SBP through one bank's app, and a saved SBP subscription.
 */
enum class PaymentMethodType {
    CARD,
    RECURRING_CARD,
    SBP,
    SBP_APP,
    RECURRING_SBP
}
