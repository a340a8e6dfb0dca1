/*
 * Header text whose color resources default to gray text on a transparent background.
 */
package unnamed

import ru.syredex.android.R

data class UppercaseHeaderVO(
    val title: String,
    val textColor: Int = R.color.gray_color2,
    val backgroundColor: Int = android.R.color.transparent
)
