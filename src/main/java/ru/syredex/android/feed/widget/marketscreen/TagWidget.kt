/*
 * Carries a tag's icon URL, background color and WidgetText. TagWidgetJsonAdapter builds it from
 * JSON, and the hand-written CREATOR below lets it pass between Android components as a
 * Parcelable.
 */
package ru.syredex.android.feed.widget.marketscreen

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syredex.android.feed.widget.base.WidgetText
import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagWidget(
    @Json(name = "icon") val iconUrl: String?,
    @Json(name = "backgroundColor") val backgroundColor: String?,
    @Json(name = "text") val text: WidgetText
) : GridWidgetItem, Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TagWidget> {
            override fun createFromParcel(source: Parcel): TagWidget {
                // Reads the fields in the order writeToParcel writes them: the two strings, then
                // the WidgetText body. A null written by writeString comes back as null, so
                // reordering either method alone would scramble the fields.
                return TagWidget(source.readString(), source.readString(), parcelableCreator<WidgetText>().createFromParcel(source))
            }

            override fun newArray(size: Int): Array<TagWidget?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(iconUrl)
            writeString(backgroundColor)
            text.writeToParcel(this, flags)
        }
    }
}
