/*
 * Data object whose only field, type, defaults to "type_divider".
 */
package unnamed

data class DividerVO(
    val type: String = "type_divider",
)
