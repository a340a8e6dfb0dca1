/*
 * Header row: title, text colour resource (default teal_500), background colour resource (default
 * transparent).
 */
package unnamed

data class HeaderVO3(val title: String, val textColor: Int = R.color.teal_500, val backgroundColor: Int = android.R.color.transparent)
