package ru.syredex.android.fines.details.adapter.items

import android.os.Parcel
import android.os.Parcelable

/**
 * Элемент «заголовок — значение»
 *
 * @param titleResId ресурс заголовка
 * @param description подпись
 * @param event событие, вызываемое при нажатии на [description]
 * @param type тип, для определения способа обработки [event]
 */
data class KeyValueVO(
    val titleResId: Int,
    val description: String,
    val event: Int? = null,
    val type: Type = Type.COPY
) {
    /**
     * Only Type is Parcelable; the enclosing KeyValueVO is not, so it cannot go into a Parcel as a
     * whole.
     */
    enum class Type : Parcelable {
        COPY,
        CALL;

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<KeyValueVO.Type> = KeyValueVOTypeCreator()
        }

        class KeyValueVOTypeCreator : Parcelable.Creator<KeyValueVO.Type> {
            /**
             * The name written by writeToParcel is resolved with valueOf. A null or unknown name
             * throws rather than falling back to COPY.
             */
            override fun createFromParcel(parcel: Parcel): KeyValueVO.Type = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<KeyValueVO.Type?> = arrayOfNulls(size)
        }
    }
}
