package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the transport screen shows: the transport (profileId), where it was opened from (the
 * payment type and uin screen type) and whether adding a policy starts right away (canAddPolicy).
 */
@Parcelize
data class TransportParams(
    val profileId: Long,
    val paymentType: PaymentType?,
    val uinType: UinInfoType,
    val canAddPolicy: Boolean,
) : Parcelable
