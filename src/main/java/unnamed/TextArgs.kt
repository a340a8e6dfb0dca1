/*
 * Screen args with a text and a flag, parceled as a string then an int and read back in that
 * order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class InAppUpdateAvailableArgs(
    val text: String = "",
    val isFromRate: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun toString() = "Args(text=$text, isFromRate=$isFromRate)"

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(text)
        // The flag is stored as 1 or 0; reading treats any nonzero int as true.
        writeInt(if (isFromRate) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<InAppUpdateAvailableArgs> {

        /**
         * The reads must follow the write order.
         */
        override fun createFromParcel(parcel: Parcel) = InAppUpdateAvailableArgs(
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<InAppUpdateAvailableArgs?>(size)
    }
}
