/*
 * Carries one text popup item's content and styling through a Parcel. The secondary constructor
 * reads the fields in the same order that writeToParcel writes them, and CREATOR hands that
 * constructor to the platform.
 */
package ru.syredex.android.main.popup.adapter

import android.os.Parcel
import android.os.Parcelable
import ru.syredex.android.main.popup.item.TextPopupItem

data class TextVO(
    val text: String,
    val font: TextPopupItem.Font,
    val gravity: TextPopupItem.Gravity,
    val textSize: Int,
    val textColor: String?,
) : Parcelable {

    /**
     * Font and Gravity travel as their enum names. A name that matches no constant makes valueOf
     * throw. A null text or enum name fails at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        TextPopupItem.Font.valueOf(parcel.readString()!!),
        TextPopupItem.Gravity.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(font.name)
        parcel.writeString(gravity.name)
        parcel.writeInt(textSize)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextVO> {
        override fun createFromParcel(parcel: Parcel): TextVO {
            return TextVO(parcel)
        }

        override fun newArray(size: Int): Array<TextVO?> {
            return arrayOfNulls(size)
        }
    }
}
