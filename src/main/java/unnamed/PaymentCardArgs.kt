package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The card payment screen's args: the payment and the transport the debt was found by. */
@Parcelize
data class PaymentCardArgs(
    val paymentData: PaymentData,
    val transportParams: UinInfoNumber?,
) : Parcelable
