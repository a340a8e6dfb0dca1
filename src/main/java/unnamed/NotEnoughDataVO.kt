package unnamed

import androidx.annotation.StringRes

/** The button under the fine details that reports the debt's data as not enough. */
data class NotEnoughDataVO(
    @StringRes val title: Int,
)
