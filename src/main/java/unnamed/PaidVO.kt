/*
 * Immutable value object for one paid entry, with optional description and status.
 */
package unnamed

data class PaidVO(
    val id: Long,
    val date: String,
    val amount: Long,
    val shortDescription: String?,
    val model: String,
    val payStatus: String?,
    val hasReceipt: Boolean
)
