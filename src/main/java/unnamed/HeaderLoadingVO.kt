/*
 * Holds an optional styled name and a plain description, both null by default.
 */
package unnamed

import android.text.SpannableStringBuilder

data class HeaderLoadingVO(
    val name: SpannableStringBuilder? = null,
    val description: String? = null,
)
