/*
 * Carries one in-progress entry's id, date text, amount, model and receipt flag as a data class.
 */
package unnamed

data class InProgressVO(
    val id: Long,
    val date: String,
    val amount: Long,
    val shortDescription: String?,
    val model: String,
    val hasReceipt: Boolean,
)
