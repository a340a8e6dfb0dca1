/*
 * Holds a selectable payment method and writes it to a Parcel; the creator reads the fields back
 * in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class PayMethodVO(
        val isSelected: Boolean,
        val title: String,
        val imageSource: ImageSource
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0; any nonzero int reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(title)
        parcel.writeParcelable(imageSource, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayMethodVO> {
        override fun createFromParcel(parcel: Parcel): PayMethodVO {
            // The read order must match writeToParcel; a null title or image throws
            // NullPointerException through !!.
            return PayMethodVO(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readParcelable<ImageSource>(PayMethodVO::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<PayMethodVO?> {
            return arrayOfNulls(size)
        }
    }

}
