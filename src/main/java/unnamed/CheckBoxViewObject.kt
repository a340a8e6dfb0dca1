/*
 * Holds one checkbox option with its id, position, text and checked state. It is Parcelable: the
 * four fields are written and read back in the same fixed order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CheckBoxViewObject(
    val id: Int,
    val position: Int,
    val option: String,
    var isChecked: Boolean
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing either order
     * breaks restoring. The option text is asserted non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(position)
        parcel.writeString(option)
        // The Boolean is stored as an int, 1 for checked and 0 for unchecked. On reading, any
        // nonzero value becomes true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckBoxViewObject> {
        override fun createFromParcel(parcel: Parcel): CheckBoxViewObject {
            return CheckBoxViewObject(parcel)
        }

        override fun newArray(size: Int): Array<CheckBoxViewObject?> {
            return arrayOfNulls(size)
        }
    }
}
