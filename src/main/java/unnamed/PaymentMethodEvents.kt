package unnamed

/** The analytics "type" a payment method is sent under (EventTracker.trackFinesElapsed). */
fun PaymentMethod2.toEventParams(): EventTracker.SearchType = when (this) {
    PaymentMethod2.CARD -> EventTracker.SearchType.CARD
    PaymentMethod2.SBP -> EventTracker.SearchType.SBP
}
