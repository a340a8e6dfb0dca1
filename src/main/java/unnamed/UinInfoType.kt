/*
 * Enum of UIN info kinds. It is parcelled by its constant name and restored by valueOf through
 * CREATOR.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

enum class UinInfoType : Parcelable {
    UIN, FINE_DETAILS, OTHER;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UinInfoType> = UinInfoTypeCreator()
    }

    class UinInfoTypeCreator : Parcelable.Creator<UinInfoType> {
        override fun createFromParcel(source: Parcel): UinInfoType {
            // An unknown name makes valueOf throw, and a null string fails the !!. Renaming a
            // constant breaks previously written parcels.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<UinInfoType?> {
            return arrayOfNulls(size)
        }
    }
}
