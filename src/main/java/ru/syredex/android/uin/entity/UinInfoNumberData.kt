package ru.syredex.android.uin.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The document a debt was found by (STS, driver's licence or INN number), carried from the search
 * through prepay and payment so the result screens can offer to add it to the profile.
 * newNumberType is the document kind ("STS_NUMBER", "DRIVER_NUMBER", "INN_NUMBER"); transportId is
 * 0 when the document is not a car's.
 */
data class UinInfoNumberData(
    val transportId: Long,
    val hasVehiclePlate: Boolean,
    val number: String,
    val newNumberType: String,
    val extraInnNumber: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(transportId)
        parcel.writeInt(if (hasVehiclePlate) 1 else 0)
        parcel.writeString(number)
        parcel.writeString(newNumberType)
        parcel.writeString(extraInnNumber)
    }

    companion object CREATOR : Parcelable.Creator<UinInfoNumberData> {
        override fun createFromParcel(parcel: Parcel): UinInfoNumberData = UinInfoNumberData(
            transportId = parcel.readLong(),
            hasVehiclePlate = parcel.readInt() != 0,
            number = parcel.readString().orEmpty(),
            newNumberType = parcel.readString().orEmpty(),
            extraInnNumber = parcel.readString()
        )

        override fun newArray(size: Int): Array<UinInfoNumberData?> = arrayOfNulls(size)
    }
}
