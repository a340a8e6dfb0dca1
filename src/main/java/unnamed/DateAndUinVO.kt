/*
 * Holds one row's number, title, subtitle and event string resource.
 */
package unnamed

import androidx.annotation.StringRes

data class DateAndUinVO(
    val number: String,
    val title: String,
    val subtitle: String,
    @StringRes val event: Int
)
