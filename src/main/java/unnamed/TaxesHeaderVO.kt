/*
 * Display data for a taxes header; only the title is required, and every other field has a
 * default.
 */
package unnamed

data class TaxesHeaderVO(
    val title: String,
    val textColor: Int = 2131099687,
    val backgroundColor: Int = android.R.color.transparent,
    val tooltipText: String? = null,
    val isHighlightInfoIcon: Boolean = false
)
