/*
 * Header click kinds are made Parcelable by writing each constant's name and reading it back
 * through valueOf. A parcel holding a name that no constant still has makes createFromParcel
 * throw.
 */
package ru.syredex.android.fines.details.adapter.items

import android.os.Parcel
import android.os.Parcelable

enum class HeaderClickType : Parcelable {
    HEADER_HEIGHT,
    PROFILE,
    SUPPORT,
    STATUS,
    DOCUMENT,
    INCORRECT_DATA;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HeaderClickType> = HeaderClickTypeCreator()
    }

    class HeaderClickTypeCreator : Parcelable.Creator<HeaderClickType> {
        override fun createFromParcel(parcel: Parcel): HeaderClickType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<HeaderClickType?> = arrayOfNulls(size)
    }
}
