/*
 * Holds a link item's id, WidgetText, link color and background color. UrlContainerJsonAdapter
 * builds it from JSON, and it travels between Android components as a Parcelable. Unlike
 * TagWidget, text sits second in the parcel, between id and the two colors.
 */
package ru.syredex.android.feed.widget.marketscreen

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syredex.android.feed.widget.base.WidgetText
import unnamed.Displayable
import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.LinkItem

@JsonClass(generateAdapter = true)
data class UrlContainer(
    @Json(name = "id") val id: String?,
    @Json(name = "text") val text: WidgetText,
    @Json(name = "linkColor") val linkColor: String?,
    @Json(name = "backgroundColor") val backgroundColor: String?
) : GridWidgetItem, LinkItem, Parcelable, Displayable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UrlContainer> {
            override fun createFromParcel(source: Parcel): UrlContainer {
                // The arguments are read in the order writeToParcel emits them (id, text,
                // linkColor, backgroundColor), so adding or moving a field means changing both
                // methods together.
                return UrlContainer(source.readString(), parcelableCreator<WidgetText>().createFromParcel(source), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<UrlContainer?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            text.writeToParcel(this, flags)
            writeString(linkColor)
            writeString(backgroundColor)
        }
    }
}
