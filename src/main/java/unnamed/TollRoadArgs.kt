package unnamed

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A toll road debt's details screen (read under "args_key"): the tab it was opened from, the
 * road's id and the extras of the push or link that opened it.
 */
@Parcelize
data class TollRoadArgs(
    val tab: Int = 0,
    val id: Long,
    val bundle: Bundle? = null,
) : Parcelable
