/*
 * Carries one error message as an immutable value compared by content.
 */
package unnamed

data class ErrorVO(
    val message: String
)
