package unnamed

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The toll roads screen (read under "args_key"): the extras of the push or link that opened it.
 */
@Parcelize
data class TollRoadListArgs(
    val bundle: Bundle? = null,
) : Parcelable

/** The payment screens open the toll roads under this name. */
typealias RoadsArgs = TollRoadListArgs
