/*
 * Holds a required text and an optional label text.
 */
package unnamed

data class TaxesUnitedMiddlePartVO(val text1: String, val textLabel: String?)
