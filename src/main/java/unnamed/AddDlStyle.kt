/*
 * Parcelable enum of two styles, each with a string value. Parcelling writes only the constant
 * name, and Creator turns it back into the constant with valueOf.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

enum class AddDlStyle(val value: String) : Parcelable {
    SIMPLE("simple"),
    FULLSCREEN_ADD_DL("fullscreenAddDl");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddDlStyle> = Creator()
    }

    class Creator : Parcelable.Creator<AddDlStyle> {
        override fun createFromParcel(parcel: Parcel): AddDlStyle {
            // This reads the name that writeToParcel wrote, not value. A null string fails the !!
            // check, and an unknown name makes valueOf throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AddDlStyle?> {
            return arrayOfNulls(size)
        }
    }

}
