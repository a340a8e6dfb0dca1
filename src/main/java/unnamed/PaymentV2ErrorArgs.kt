package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The payment (v2) error screen's args: what was paid, the payment's ids when it was started, and the error's
 * title and message (the status check's or the timeout's).
 */
@Parcelize
data class PaymentV2ErrorArgs(
    val data: PaymentV2Data,
    val transactionId: String?,
    val paymentId: Int?,
    val title: String?,
    val message: String?,
    val subtitle: String? = null,
    val errorCode: Int? = null,
) : Parcelable
