package unnamed

/**
 * The SBP bank choice's args (SelectSbpBankDialog.newInstance) under the name the service screen
 * gives them (showStatus).
 */
typealias ExternalStateListener = SbpPaymentArgs
