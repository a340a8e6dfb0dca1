/*
 * Holds the title text of a group header row.
 */
package unnamed

data class TaxesUnitedGroupHeaderVO(val title: String)
