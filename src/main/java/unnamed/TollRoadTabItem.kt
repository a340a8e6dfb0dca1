/*
 * Parcelable description of one toll road tab, holding ids, page and document fields and a tab
 * type, plus a name lookup by payment id. Writing and reading follow a fixed field order, and the
 * nested type writes itself by its constant name.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class TollRoadTabItem(
        val id: Long = 0,
        val pageName: String = "",
        val documentNumber: String = "",
        val documentId: Long = 0,
        val type: TollRoadTabType = TollRoadTabType.CAR
) : Parcelable {

    /**
     * These body properties are not written to the parcel and are left out of equals, hashCode,
     * copy and toString, so they are empty after unparceling.
     */
    val names = mutableMapOf<Long, String>()
    var lastTitle = ""

    /**
     * Returns an empty string when no name is stored for the id.
     */
    fun getNameById(paymentId: Long): String = names[paymentId].orEmpty()

    /**
     * The field order here must match createFromParcel: id, page name, document number, document
     * id, then type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeString(pageName)
        writeString(documentNumber)
        writeLong(documentId)
        with(type) { writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TollRoadTabItem> {
        /**
         * The strings are force-unwrapped, so a parcel with null in those slots throws;
         * writeToParcel never writes null there because the fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): TollRoadTabItem = with(parcel) {
            TollRoadTabItem(
                    readLong(),
                    readString()!!,
                    readString()!!,
                    readLong(),
                    TollRoadTabType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TollRoadTabItem?> = arrayOfNulls(size)
    }

    enum class TollRoadTabType(val value: Int) : Parcelable {

        ALL(-1),
        CAR(0);

        /**
         * The type is written by its constant name, not by its int value, so renaming a constant
         * breaks reading parcels that hold the old name.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.name)
        }

        override fun describeContents(): Int = 0

        class TabTypeCreator : Parcelable.Creator<TollRoadTabType> {
            override fun createFromParcel(parcel: Parcel): TollRoadTabType {
                // valueOf throws when the name matches no constant.
                return TollRoadTabType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TollRoadTabType?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = TabTypeCreator()
        }
    }
}
