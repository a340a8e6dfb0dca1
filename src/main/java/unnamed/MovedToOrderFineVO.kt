/*
 * Immutable value holder for one fine, equal when all eight fields match.
 */
package unnamed

data class MovedToOrderFineVO(
    val id: Long,
    val date: String,
    val dateMillis: Long,
    val amount: Long,
    val shortDescription: String?,
    val model: String,
    val hasReceipt: Boolean,
    val hasPhoto: Boolean
)
