/*
 * Immutable record of one fine: id, date as text and as millis, current and original amounts,
 * optional texts and URLs, two flags.
 */
package unnamed

data class AdditionalAccrualFineVO(
    val id: Long,
    val date: String,
    val dateMillis: Long,
    val amount: Long,
    val originalAmount: Long,
    val shortDescription: String?,
    val model: String,
    val mapUrl: String?,
    val photoUrl: String?,
    val isNewFine: Boolean,
    val hasCoordinates: Boolean
)
