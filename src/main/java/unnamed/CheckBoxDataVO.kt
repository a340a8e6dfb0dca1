/*
 * Immutable checkbox row: label text, a checked flag that defaults to false, and an optional
 * payload.
 */
package unnamed

data class CheckBoxDataVO(
    val text: String,
    val isChecked: Boolean = false,
    val data: Any? = null
)
