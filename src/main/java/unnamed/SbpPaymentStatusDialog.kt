package unnamed

/**
 * The service screen's name (showStatus) for the SBP bank choice sheet, which answers with
 * DialogResult under "KEY_DATA".
 */
typealias SbpPaymentStatusDialog = SelectSbpBankDialog
