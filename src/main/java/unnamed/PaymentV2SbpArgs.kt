package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syredex.android.prepay.paymethod.sbp.SelectSbpContract

/** The SBP payment screen's args (payment_v2): what is paid and the bank's app it is paid in. */
@Parcelize
data class PaymentV2SbpArgs(
    val paymentData: PaymentV2Data,
    val appInfo: SelectSbpContract.AppInfo,
) : Parcelable
