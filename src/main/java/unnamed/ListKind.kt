/*
 * Names four list kinds by a string value and lets each travel through a Parcel, written and read
 * back by its enum name, not by that value.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

enum class ListKind(val value: String) : Parcelable {
    FINE_LIST("finelist"),
    TAX_LIST("taxlist"),
    TAX_DETAILS("tax_details"),
    WIDGET_LIST("widgetlist");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        /**
         * Unknown values, such as "tax", fall back to FINE_LIST.
         */
        fun fromValue(value: String): ListKind = entries.firstOrNull { it.value == value }
            ?: FINE_LIST

        @JvmField
        val CREATOR: Parcelable.Creator<ListKind> = object : Parcelable.Creator<ListKind> {

            // A null or unknown name throws here.
            override fun createFromParcel(parcel: Parcel): ListKind = ListKind.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<ListKind?> = arrayOfNulls(size)
        }
    }
}
