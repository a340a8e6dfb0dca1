/*
 * Describes a horizontal list: its items, width auto-tuning, item and edge margin dimension
 * resources, and an optional background id.
 */
package unnamed

import androidx.annotation.DimenRes

data class HorizontalListVO(
    val items: ArrayList<Any>,
    val autoTuneWidth: Boolean = true,
    @DimenRes val marginIdRes: Int = R.dimen.paddingSmall,
    @DimenRes val edgeMarginIdRes: Int = R.dimen.paddingContent,
    val backgroundResId: Int? = 2131099695,
)
