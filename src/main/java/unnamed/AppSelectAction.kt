/*
 * This two-value enum is made Parcelable by writing its constant name as a string. CREATOR reads
 * the name back with valueOf, so a null or unknown string throws.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

enum class AppSelectAction : Parcelable {
    DISMISS, SELECT_APP;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppSelectAction> {
            override fun createFromParcel(parcel: Parcel): AppSelectAction {
                return AppSelectAction.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AppSelectAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
