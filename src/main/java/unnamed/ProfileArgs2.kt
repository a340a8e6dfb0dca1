/*
 * Parcelable arguments made of a tab flag and an optional bundle. They are written to a parcel as
 * an int flag followed by the bundle.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class ProfileArgs2(
    override val additionalData: Bundle?,
    val isTab: Boolean
) : Parcelable, AddTaxDocsHolder {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (isTab) 1 else 0)
            writeBundle(additionalData)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProfileArgs2> {

        /**
         * Reads in the order writeToParcel wrote, flag first then bundle. Named arguments let this
         * order differ from the constructor's.
         */
        override fun createFromParcel(parcel: Parcel) = ProfileArgs2(
            isTab = parcel.readInt() != 0,
            additionalData = parcel.readBundle(ProfileArgs2::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<ProfileArgs2>(size)
    }
}
