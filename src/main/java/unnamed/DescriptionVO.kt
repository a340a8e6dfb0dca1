/*
 * Immutable title and description pair with data-class equality and copy.
 */
package unnamed

data class DescriptionVO(
    val title: String,
    val description: String
)
