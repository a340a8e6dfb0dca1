package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The payment error screen's args (unnamed.PaymentErrorFragment reads them under "args_key"): the
 * payment, its transaction and payment ids when known, the error the payment ended with and the
 * transport the debt was found by.
 */
@Parcelize
data class PaymentErrorArgs(
    val paymentData: PaymentData,
    val transactionId: String?,
    val paymentId: Int?,
    val errorMessage: String?,
    val errorName: String?,
    val transportParams: UinInfoNumber?,
) : Parcelable
