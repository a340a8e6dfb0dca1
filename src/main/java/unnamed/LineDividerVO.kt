/*
 * Describes a divider line with a left padding dimension and optional right padding.
 */
package unnamed

import ru.syredex.android.R

data class LineDividerVO(
    val paddingLeft: Int = R.dimen.margin_16,
    val paddingRight: Int? = null
)
