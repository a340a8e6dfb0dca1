/*
 * Wraps a single fine id as a Parcelable argument that is parcelled as one long and compared by
 * that id alone.
 */
package ru.syredex.android.fines.list.dialog

import android.os.Parcel
import android.os.Parcelable

class HasNotMyFineArgs(private val id: Long) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Equality and hashCode both use only id, so two instances for the same fine are
     * interchangeable, for example as map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HasNotMyFineArgs) return false

        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String {
        return "HasNotMyFineArgs(id=$id)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HasNotMyFineArgs> = HasNotMyFineArgsCreator()
    }

    class HasNotMyFineArgsCreator : Parcelable.Creator<HasNotMyFineArgs> {

        /**
         * Reads back the single long that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel) = HasNotMyFineArgs(parcel.readLong())

        override fun newArray(size: Int): Array<HasNotMyFineArgs?> = arrayOfNulls(size)
    }
}
