package ru.syredex.android.payment.entities

import com.squareup.moshi.Json as g_2
import android.os.Parcel
import android.os.Parcelable

enum class PaymentType(val value: String) : Parcelable {
    @g_2(name = "CARD") CARD("CARD"),
    @g_2(name = "GOOGLEPAY") GOOGLEPAY("GOOGLEPAY"),
    @g_2(name = "SBP") SBP("SBP"),
    @g_2(name = "SBP_SBER") SBP_SBER("SBP_SBER");

    companion object CREATOR : Parcelable.Creator<PaymentType> {
        override fun createFromParcel(parcel: Parcel): PaymentType {
            // Restores by constant name, not by value, and valueOf throws for a name that is not a
            // constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentType?> {
            return arrayOfNulls(size)
        }

        /**
         * A value that matches no constant falls back to CARD instead of failing. For example,
         * "SBP" gives SBP and an unknown string gives CARD.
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
