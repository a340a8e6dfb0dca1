/*
 * Immutable record of one accrual entry: date as text and milliseconds, current and original
 * amounts, links, flags and status.
 */
package unnamed

data class AdditionalAccrualOrderVO(
    val id: Long,
    val date: String?,
    val dateMillis: Long,
    val amount: Long,
    val originalAmount: Long,
    val shortDescription: String?,
    val model: String?,
    val mapUrl: String?,
    val photoUrl: String?,
    val hasCoordinates: Boolean,
    val isNewFine: Boolean,
    val status: String?
)
