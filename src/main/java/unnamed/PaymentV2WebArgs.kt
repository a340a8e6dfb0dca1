package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The card payment screen's args (payment_v2 web): what is paid. */
@Parcelize
data class PaymentV2WebArgs(
    val data: PaymentV2Data,
) : Parcelable
