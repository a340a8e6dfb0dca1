/*
 * Text content with font, gravity, size and an optional colour, made Parcelable by hand.
 * writeToParcel writes the five fields in a fixed order, and CREATOR reads them back in that same
 * order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import ru.syredex.android.main.popup.item.TextPopupItem

data class TextVO(
    val text: String,
    val font: TextPopupItem.FontWeight,
    val gravity: TextPopupItem.Gravity,
    val textSize: Int,
    val textColor: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // Enums travel as their constant names and are restored with enumValueOf, which throws
        // IllegalArgumentException for a name the enum lacks.
        dest.writeString(font.name)
        dest.writeString(gravity.name)
        dest.writeInt(textSize)
        dest.writeString(textColor)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TextVO> = object : Parcelable.Creator<TextVO> {
            // The !! throws if the text or an enum name comes back null; only textColor may be
            // null.
            override fun createFromParcel(parcel: Parcel) = TextVO(
                parcel.readString()!!,
                enumValueOf(parcel.readString()!!),
                enumValueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<TextVO>(size)
        }
    }
}
