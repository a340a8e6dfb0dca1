/*
 * Holds a header title with its text and background color resources.
 */
package unnamed

import androidx.annotation.ColorRes

data class TitleHeaderVO(
	val title: String,
	@ColorRes val textColor: Int = R.color.textSecondary,
	@ColorRes val backgroundColor: Int = android.R.color.transparent
)
