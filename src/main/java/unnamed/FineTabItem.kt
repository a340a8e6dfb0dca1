package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Объект одной вкладки **/
data class FineTabItem(
    val id: Long,
    val pageName: String,
    val documentNumber: String,
    val documentId: Long,
    val type: ItemType,
) : Parcelable {

    /**
     * These four are not written to the parcel, so they reset to defaults after restore.
     */
    var position = 0
    var searchQuery = ""
    var visible = true

    /** False while a fine of the tab's document is unpaid; the tab then carries a badge. */
    var isPaid = true

    /** тип вкладки **/
    enum class ItemType(val value: Int) : Parcelable {
        ALL(-1), CAR(0), DL(1), INN(2);

        override fun describeContents() = 0

        /**
         * Parcelled by name, so renaming a constant breaks restoring saved parcels; a null or
         * unknown name throws on read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<ItemType> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ItemType?>(size)
        }
    }

    /**
     * Yields an empty CAR tab with zero ids.
     */
    constructor() : this(
        0,
        "",
        "",
        0,
        ItemType.CAR
    )

    override fun describeContents() = 0

    /** Записывает данные в заданную [parcel] **/
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(pageName)
        parcel.writeString(documentNumber)
        parcel.writeLong(documentId)
        type.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<FineTabItem> {
        /**
         * Read order must match writeToParcel: id, pageName, documentNumber, documentId, type.
         */
        override fun createFromParcel(parcel: Parcel) = FineTabItem(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            ItemType.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<FineTabItem?>(size)
    }
}
