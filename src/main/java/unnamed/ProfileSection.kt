/*
 * Makes the section enum Parcelable by writing its constant name and restoring it by name with
 * valueOf.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

enum class ProfileSection : Parcelable {

    HEADER_HEIGHT, PROFILE, SUPPORT, STATUS, DOCUMENT, INCORRECT_DATA;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileSection> = SectionCreator()
    }

    class SectionCreator : Parcelable.Creator<ProfileSection> {
        /**
         * A name with no matching constant makes valueOf throw, and a null string fails at !!.
         */
        override fun createFromParcel(parcel: Parcel) = ProfileSection.valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ProfileSection>(size)
    }
}
