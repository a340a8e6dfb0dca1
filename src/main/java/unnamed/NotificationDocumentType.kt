/*
 * Maps raw notification document strings to enum constants, with NONE as the fallback.
 */
package unnamed

enum class NotificationDocumentType(val value : String) {
    NONE(""),
    BUY_POLICY("osago_document_buy_policy"),
    PROLONGATION("osago_document_prolongation"),
    CALCULATION_OFFERS("osago_document_calculation_offers"),
    OFFER_UNPAID("osago_document_offer_unpaid"),
    OFFER_PAID("osago_document_offer_paid"),
    POLICY_RECEIVED("osago_document_policy_received");

    companion object {
        /**
         * Returns the first constant whose value equals rawValue; null or any unmatched string
         * yields NONE.
         */
        fun fromValue(rawValue : String?) : NotificationDocumentType {
            return NotificationDocumentType.entries.firstOrNull { it.value == rawValue } ?: NONE
        }
    }
}
