/*
 * Immutable record of one order shown for deletion, holding its id, date text and epoch-millis
 * date, amount, model and receipt and photo flags.
 */
package unnamed

data class DeleteOrder(
    val orderId: Long,
    val date: String?,
    val dateMillis: Long,
    val amount: Long,
    val shortDescription: String?,
    val model: String,
    val hasReceipt: Boolean,
    val hasPhoto: Boolean
) {

    /**
     * Prints every field, labelled DeleteOrderVO, with orderId shown as id.
     */
    override fun toString(): String =
        "DeleteOrderVO(id=$orderId, date=$date, dateMillis=$dateMillis, amount=$amount, " +
            "shortDescription=$shortDescription, model=$model, hasReceipt=$hasReceipt, hasPhoto=$hasPhoto)"
}
