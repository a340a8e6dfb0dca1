/*
 * Holds an outline text field's text, hint and error flag.
 */
package unnamed

data class ItemOutlineTextFieldVO(
    val text: String?,
    val textHint: String?,
    val isError: Boolean
)
