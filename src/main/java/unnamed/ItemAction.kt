package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a click on a fine details row asks for; the list puts it under "extra_type" (header) or
 * "extra_value" (status rows) for FineDetailsResultHandler.
 */
@Parcelize
enum class ItemAction : Parcelable {
    DOCUMENT,
    PROFILE,
    HEADER_HEIGHT,
    INCORRECT_DATA,
    SUPPORT,
    /** A status row: opens the info screen of its status. */
    INFO,
}
