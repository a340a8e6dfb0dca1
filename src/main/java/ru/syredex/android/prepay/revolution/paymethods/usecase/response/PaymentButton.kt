/*
 * Describes a payment button: a background color, a title with its color, and an optional icon URL
 * and subtitle. Moshi builds it from JSON, and it can also be written to and rebuilt from a
 * Parcel.
 */
package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentButton(
    @Json(name = "backgroundColor") val backgroundColor: String,
    @Json(name = "iconUrl") val iconUrl: String?,
    @Json(name = "title") val title: String,
    @Json(name = "titleColor") val titleColor: String,
    @Json(name = "subtitleText") val subtitleText: String?,
    @Json(name = "subtitleColor") val subtitleColor: String?
): Parcelable {

    /**
     * All six values go in as strings in declaration order, and nulls are written as null strings.
     * createFromParcel depends on this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.backgroundColor)
        parcel.writeString(this.iconUrl)
        parcel.writeString(this.title)
        parcel.writeString(this.titleColor)
        parcel.writeString(this.subtitleText)
        parcel.writeString(this.subtitleColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentButton> {
        override fun createFromParcel(parcel: Parcel): PaymentButton {
            // Reads the values by position, and the !! throws if backgroundColor, title or
            // titleColor came back null.
            return PaymentButton(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentButton?> {
            return arrayOfNulls(size)
        }
    }

}
