/*
 * Immutable row data for a tax payment, where moreColorId defaults to null.
 */
package unnamed

data class TaxesUnitedPayVO(
	val id: Int,
	val title: String,
	val amount: String,
	val date: String,
	val moreText: String,
	val moreColorId: Int? = null,
	val statusIconRes: Int
)
