package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syredex.android.prepay.paymethod.sbp.SelectSbpContract

/**
 * The screen shown before a payment's success is confirmed: the same values as
 * [PaymentSuccessArgs] (the payment, its ids, the transport, the method and the bank's app).
 */
@Parcelize
data class PaymentPreSuccessArgs(
    val paymentData: PaymentData,
    val paymentId: Int,
    val transactionId: String,
    val transportParams: UinInfoNumber?,
    val paymentType: PaymentMethod?,
    val appInfo: SelectSbpContract.AppInfo?,
) : Parcelable
