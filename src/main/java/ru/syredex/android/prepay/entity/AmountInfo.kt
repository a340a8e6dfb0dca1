/*
 * Holds four Long amounts that Moshi's generated adapter reads from JSON and that Android passes
 * between components as a Parcelable. Every field defaults to 0 when its key is absent from the
 * JSON. The parcel is written and read field by field, so both sides must use the same order.
 */
package ru.syredex.android.prepay.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AmountInfo(
    @Json(name = "id")
    public val id: Long = 0,
    @Json(name = "amount")
    public val amount: Long = 0,
    @Json(name = "amountToPay")
    public val amountToPay: Long = 0,
    @Json(name = "discountAmount")
    public val discountAmount: Long = 0
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The longs are written in declaration order, and createFromParcel reads them back in that
     * same order. Reordering only one side would put values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(amount)
        parcel.writeLong(amountToPay)
        parcel.writeLong(discountAmount)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<AmountInfo> = AmountInfoCreator()
    }

    public class AmountInfoCreator : Parcelable.Creator<AmountInfo> {

        override fun createFromParcel(parcel: Parcel) = AmountInfo(
            id = parcel.readLong(),
            amount = parcel.readLong(),
            amountToPay = parcel.readLong(),
            discountAmount = parcel.readLong()
        )

        /**
         * The array starts with all entries null.
         */
        override fun newArray(size: Int) = arrayOfNulls<AmountInfo>(size)
    }

}
