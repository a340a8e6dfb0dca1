/*
 * Names the payment methods and gives Moshi one JSON name per constant. Each constant travels
 * through a Parcel as its enum name.
 */
package ru.syredex.android.payment.entities

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable

enum class PaymentType(val value: String) : Parcelable {
    @Json(name = "CARD") CARD("CARD"),
    @Json(name = "GOOGLEPAY") GOOGLEPAY("GOOGLEPAY"),
    @Json(name = "SBP") SBP("SBP"),
    @Json(name = "SBP_SBER") SBP_SBER("SBP_SBER");

    companion object CREATOR : Parcelable.Creator<PaymentType> {
        override fun createFromParcel(parcel: Parcel): PaymentType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentType?> {
            return arrayOfNulls(size)
        }

        /**
         * Unknown strings fall back to CARD instead of failing, so fromValue("X") returns CARD.
         * createFromParcel, by contrast, throws on an unknown name.
         */
        fun fromValue(value: String): PaymentType = entries.firstOrNull { it.value == value } ?: CARD
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
