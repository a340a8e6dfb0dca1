/*
 * Wraps SbpPaymentData in one Parcelable so it travels as a single argument.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SbpPaymentArgs(
    val paymentData: SbpPaymentData
) : Parcelable
