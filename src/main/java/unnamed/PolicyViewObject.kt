/*
 * Carries nullable policy series, number and end date strings with original and editable flags.
 */
package unnamed

data class PolicyViewObject(
    val series: String?,
    val number: String?,
    val endDate: String?,
    val isOriginal: Boolean,
    val isEditable: Boolean
)
