/*
 * Carries one priced, selectable option and flattens it to and from an Android Parcel.
 * writeToParcel and createFromParcel must handle the six fields in the same order, since a Parcel
 * stores no field names.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class OptionVO(
    val id: String,
    val newPrice: Long,
    val oldPrice: Long?,
    val title: String,
    val bubbleTitle: String?,
    val isSelected: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(newPrice)
        // A null oldPrice cannot be written as a long, so an int flag goes first: 0 means absent
        // and 1 means a long follows, and the reader checks this flag before reading the long.
        if (oldPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(oldPrice)
        }
        parcel.writeString(title)
        parcel.writeString(bubbleTitle)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OptionVO> {
        override fun createFromParcel(parcel: Parcel): OptionVO {
            return OptionVO(
                parcel.readString()!!,
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OptionVO?> {
            return arrayOfNulls(size)
        }
    }
}
