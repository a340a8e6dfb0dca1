/*
 * Holds a payment reply that Moshi reads from JSON and that can also travel through a Parcel. The
 * CREATOR companion rebuilds it from a Parcel, so writeToParcel and createFromParcel must keep the
 * same field order: int, string, string, int flag, nullable string.
 */
package ru.syredex.android.payment.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentResponse(
    @Json(name = "paymentId")
    val paymentId: Int = 0,
    @Json(name = "transactionId")
    val transactionId: String = "",
    @Json(name = "gateURL")
    val gateURL: String = "",
    @Json(name = "is3ds")
    val is3ds: Boolean = false,
    @Json(name = "displayMode")
    val displayMode: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentResponse> {
        /**
         * Reads the fields in the exact order writeToParcel writes them. The !! on transactionId
         * and gateURL relies on those two having been written as non-null strings.
         */
        override fun createFromParcel(parcel: Parcel): PaymentResponse {
            return PaymentResponse(
                paymentId = parcel.readInt(),
                transactionId = parcel.readString()!!,
                gateURL = parcel.readString()!!,
                is3ds = parcel.readInt() != 0,
                displayMode = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel,flags: Int) {
        parcel.apply {
            writeInt(paymentId)
            writeString(transactionId)
            writeString(gateURL)
            // A Parcel has no boolean write here, so is3ds is stored as 1 or 0 and read back as !=
            // 0.
            writeInt(if (is3ds) 1 else 0)
            writeString(displayMode)
        }
    }

    override fun describeContents(): Int = 0
}
