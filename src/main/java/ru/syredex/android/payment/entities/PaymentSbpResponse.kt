/*
 * Holds a payment reply for the payment-system flow, read from JSON by Moshi and passed through a
 * Parcel. All four properties have defaults and are non-null. writeToParcel and createFromParcel
 * must agree on the order: int, then three strings.
 */
package ru.syredex.android.payment.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSbpResponse(
    @Json(name = "paymentId")
    val paymentId: Int = 0,
    @Json(name = "transactionId")
    val transactionId: String = "",
    @Json(name = "paymentLink")
    val paymentLink: String = "",
    @Json(name = "paymentSystem")
    val paymentSystem: String = "",
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentSbpResponse> {
        /**
         * Reads the fields in the same order writeToParcel writes them. The !! calls assume each
         * string was written non-null, which writeToParcel guarantees for non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): PaymentSbpResponse {
            return PaymentSbpResponse(
                paymentId = parcel.readInt(),
                transactionId = parcel.readString()!!,
                paymentLink = parcel.readString()!!,
                paymentSystem = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PaymentSbpResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(paymentId)
            writeString(transactionId)
            writeString(paymentLink)
            writeString(paymentSystem)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
