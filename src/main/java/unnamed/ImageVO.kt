/*
 * Parcelable image reference made of a url and a rounded-corner flag.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ImageVO(
    val url: String,
    val roundCorners: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // The flag is written as 1 or 0, and CREATOR reads the fields back in this same order, so
        // both methods must change together.
        parcel.writeInt(if (roundCorners) { 1 } else { 0 })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageVO> = object : Parcelable.Creator<ImageVO> {
            override fun createFromParcel(parcel: Parcel): ImageVO {
                return ImageVO(
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ImageVO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
