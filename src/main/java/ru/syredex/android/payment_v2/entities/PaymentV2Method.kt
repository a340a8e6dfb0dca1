/*
 * Describes one payment method offered to the user: its type, its display texts and icon, whether
 * it is the default or available, and optional error and recurring-payment details. Moshi builds
 * it from JSON through a generated adapter, and it implements Parcelable so it can be passed
 * between Android components. writeToParcel and CREATOR.createFromParcel must handle the eleven
 * properties in the same order and with the same encodings, because a Parcel is read back purely
 * by position.
 */
package ru.syredex.android.payment_v2.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.PaymentMethodType

@JsonClass(generateAdapter = true)
data class PaymentV2Method(
    @Json(name = "paymentMethod")
    val paymentMethod: PaymentMethodType,
    @Json(name = "isDefault")
    val isDefault: Boolean,
    @Json(name = "iconUrl")
    val iconUrl: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "shortTitle")
    val shortTitle: String?,
    @Json(name = "isAvailable")
    val isAvailable: Boolean,
    @Json(name = "isCreateRecurrentAvailable")
    val isCreateRecurrentAvailable: Boolean?,
    @Json(name = "errorTitle")
    val errorTitle: String?,
    @Json(name = "errorDescription")
    val errorDescription: String?,
    @Json(name = "recurringId")
    val recurringId: String?,
    @Json(name = "eventClick")
    val eventClick: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The enum goes in by name and the booleans go in as ints. Nullable strings use writeString,
     * which accepts null, and the non-null ones are read back with a null assertion.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(paymentMethod.name)
            writeInt(if (isDefault) 1 else 0)
            writeString(iconUrl)
            writeString(title)
            writeString(shortTitle)
            writeInt(if (isAvailable) 1 else 0)
            // Nullable flag: 0 when absent, otherwise 1 followed by the value
            writeInt(isCreateRecurrentAvailable?.let {
                writeInt(1)
                if (it) 1 else 0
            } ?: 0)
            writeString(errorTitle)
            writeString(errorDescription)
            writeString(recurringId)
            writeString(eventClick)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentV2Method> {

            override fun createFromParcel(parcel: Parcel): PaymentV2Method = parcel.let {
                PaymentV2Method(
                    PaymentMethodType.valueOf(it.readString()!!),
                    it.readInt() != 0,
                    it.readString()!!,
                    it.readString()!!,
                    it.readString(),
                    it.readInt() != 0,
                    if (it.readInt() == 0) null else it.readInt() != 0,
                    it.readString(),
                    it.readString(),
                    it.readString(),
                    it.readString()!!
                )
            }

            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<PaymentV2Method?> = arrayOfNulls(size)
        }
    }
}
