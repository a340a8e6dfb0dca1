package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A UIN to search and the codes it was read from; a typed UIN has no codes. The codes are also
 * parsed for a payer INN.
 */
@Parcelize
data class UinInfo(
    val uin: String?,
    val codes: List<String>,
) : Parcelable
