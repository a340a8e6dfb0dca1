package unnamed

/** The analytics "type" a payment method is sent under (EventTracker.trackFinesElapsed). */
fun PaymentMethod2.toEventParams(): EventTracker.SearchType = when (this) {
    PaymentMethod2.CARD -> EventTracker.SearchType.CARD
    PaymentMethod2.SBP -> EventTracker.SearchType.SBP
}

/** The payment method's name (string resource), as the payment screens and analytics show it. */
fun PaymentMethod2.getPaymentMethodResId(): Int = when (this) {
    PaymentMethod2.CARD -> R.string.common_payment_method_card
    PaymentMethod2.SBP -> R.string.common_payment_method_sbp
}
