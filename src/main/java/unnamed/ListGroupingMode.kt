/*
 * Two grouping modes for lists, each with a string value. Parcelable writes only the constant
 * name, so CREATOR rebuilds it with valueOf.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

enum class ListGroupingMode(val value: String?) : Parcelable {
    BY_SCREEN("byScreen"),
    BY_DOC("byDoc");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListGroupingMode> = object : Parcelable.Creator<ListGroupingMode> {
            override fun createFromParcel(source: Parcel): ListGroupingMode {
                // The !! throws on a null string, and valueOf throws on a name that is not one of
                // these constants.
                return valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<ListGroupingMode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
