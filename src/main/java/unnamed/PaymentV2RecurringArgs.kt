package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The recurring (saved card or SBP) payment screen's args (payment_v2): what is paid. */
@Parcelize
data class PaymentV2RecurringArgs(
    val data: PaymentV2Data,
) : Parcelable
