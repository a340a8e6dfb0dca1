/*
 * Parcelable argument set holding payment data, SBP app info and an optional UIN number.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syredex.android.prepay.paymethod.sbp.SelectSbpContract

@Parcelize
data class PaymentSbpArgs(
    val paymentData: PaymentData,
    val appInfo: SelectSbpContract.AppInfo,
    val number: UinInfoNumber?
) : Parcelable
