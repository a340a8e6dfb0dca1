/*
 * Outcomes the payment web view returns to its caller in the result intent.
 */
package ru.syredex.android.carbox.benzuber.payment.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PaymentResult : Parcelable {
    FAIL,
    SUCCESS,
    CANCEL
}
