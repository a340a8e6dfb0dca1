/*
 * Holds one address option as a single string for display.
 */
package unnamed

data class AddressOptionViewObject(
    val option: String
)
