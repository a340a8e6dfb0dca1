/*
 * Offence kinds, each carrying a string value. An entry is parcelled by its enum name and restored
 * through valueOf, while findByValue maps a raw value back to an entry.
 */
package ru.syredex.android.fines

import android.os.Parcel
import android.os.Parcelable

enum class OffenceType(val value: String) : Parcelable {
    FINE("FINE"), ORDER("ORDER");

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OffenceType> = OffenceTypeCreator()

        fun findByValue(value: String): OffenceType {
            // A value that matches no entry yields FINE rather than an error.
            return entries.firstOrNull { it.value == value } ?: FINE
        }
    }

    class OffenceTypeCreator : Parcelable.Creator<OffenceType> {
        override fun createFromParcel(parcel: Parcel): OffenceType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<OffenceType?> = arrayOfNulls(size)
    }
}
