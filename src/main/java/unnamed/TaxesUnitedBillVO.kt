/*
 * Immutable bill row; the amount is held as a String and labelText may be null.
 */
package unnamed

data class TaxesUnitedBillVO(
    val id: Long,
    val title: String,
    val amount: String,
    val labelText: String?
)
