package unnamed

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the fine details screen: the debt's id and kind, the bundle of the notification or
 * deep link that opened it, and whether it was opened over the prepay screen.
 */
@Parcelize
data class FineOpenArgs(
    val id: Long,
    val kind: DebtKind,
    val bundle: Bundle? = null,
    val isFromPrepay: Boolean = false,
) : Parcelable
