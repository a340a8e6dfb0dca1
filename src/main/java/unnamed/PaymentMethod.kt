package unnamed

/**
 * The way a debt is paid as the payment types list and the pay buttons name it (CARD, SBP);
 * [PaymentMethod2] holds the constants.
 */
typealias PaymentMethod = PaymentMethod2
