/*
 * Enum of four document kinds, each with a lowercase string value. It is parcelled by constant
 * name: writeToParcel writes name and the CREATOR reads it back with valueOf. fromValue looks a
 * kind up by its string value instead.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

enum class DocumentType(val value: String) : Parcelable {
    INN("inn"),
    PASSPORT("passport"),
    SNILS("snils"),
    UIN("uin");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class DocumentTypeCreator : Parcelable.Creator<DocumentType> {
        override fun createFromParcel(parcel: Parcel): DocumentType {
            // valueOf throws IllegalArgumentException for a string that is not a constant name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DocumentType?> =
            arrayOfNulls(size)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentType> = DocumentTypeCreator()

        /**
         * Matches value, not name: "inn" gives INN, while "INN" or null gives null.
         */
        fun fromValue(value: String?): DocumentType? =
            entries.find { it.value == value }
    }
}
