package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The "not enough data" dialog's args: the debt (id, type), its UIN and flag (for a fine: it is a
 * paid road, which gets the general texts).
 */
@Parcelize
data class TaxDataBundle(
    val id: Long,
    val type: PaymentType,
    val uin: String?,
    val flag: Boolean,
) : Parcelable
