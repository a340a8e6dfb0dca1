/*
 * Immutable value holding one fine's display data; only the description may be null.
 */
package unnamed

data class DeleteFineVO(
    val id: Long,
    val date: String,
    val dateMillis: Long,
    val amount: Long,
    val shortDescription: String?,
    val model: String,
    val hasReceipt: Boolean,
    val hasPhoto: Boolean
)
