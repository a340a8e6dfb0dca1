/*
 * Carries the result of a payment request: a numeric payment id plus an optional transaction id
 * and an optional payment link. Moshi reads it from JSON, and Parcelable lets it travel between
 * Android components. The parcel layout is the three values in declaration order.
 */
package ru.syredex.android.payment_v2.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentV2Response(
    @Json(name = "paymentId")
    val paymentId: Int,
    @Json(name = "transactionId")
    val transactionId: String?,
    @Json(name = "paymentLink")
    val paymentLink: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The three values are written as int, string, string. createFromParcel reads them back in
     * this same sequence, so reordering either side would mix up the two strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(paymentId)
            writeString(transactionId)
            writeString(paymentLink)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentV2Response> {

            override fun createFromParcel(parcel: Parcel): PaymentV2Response =
                PaymentV2Response(parcel.readInt(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<PaymentV2Response?> = arrayOfNulls(size)
        }
    }
}
