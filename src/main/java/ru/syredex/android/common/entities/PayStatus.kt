/*
 * Holds one payment entry (position, paid flag, optional discount flag, date, text) that is read
 * from JSON and passed between Android components as a Parcelable. A Parcel stores no names, so
 * writeToParcel and PayStatusCreator must keep the same order of values.
 */
package ru.syredex.android.common.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayStatus(
    @Json(name = "position")
    val position: Int,

    @Json(name = "status")
    val status: Boolean,

    @Json(name = "isDiscountPayment")
    val isDiscountPayment: Boolean?,

    @Json(name = "date")
    val date: String?,

    @Json(name = "text")
    val text: String?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(position)
        writeInt(if (status) 1 else 0)
        // A leading 0 marks a missing value, 1 a present one.
        when {
            // Null therefore writes one int, false writes 1 then 0, and true writes 1 then 1.
            isDiscountPayment == null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (isDiscountPayment) 1 else 0)
            }
        }
        writeString(date)
        writeString(text)
    }

    class PayStatusCreator : Parcelable.Creator<PayStatus> {

        override fun createFromParcel(source: Parcel) = with(source) {
            // Named arguments are evaluated top to bottom, which keeps the reads in write order;
            // the discount flag int is read first, and the value int is read only when that flag
            // is non-zero.
            PayStatus(
                position = readInt(),
                status = readInt() != 0,
                isDiscountPayment = if (readInt() == 0) null else readInt() != 0,
                date = readString(),
                text = readString(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PayStatus>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PayStatus> = PayStatusCreator()
    }
}
