/*
 * Holds the four optional parts of a tax payment description. A Moshi generated adapter fills it
 * from JSON, and it is passed between Android components as a Parcelable. writeToParcel and
 * CREATOR must stay in step: each nullable WidgetText is written as an int flag, followed by its
 * own parcel data when the flag is 1, and link is written last as a string.
 */
package ru.syredex.android.taxes.entities

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.syredex.android.feed.widget.base.WidgetText
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxPaymentDescription(
        @Json(name = "status") val status: WidgetText? = null,
        @Json(name = "title") val title: WidgetText? = null,
        @Json(name = "text") val text: WidgetText? = null,
        @Json(name = "link") val link: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Flag 0 marks null, and the reader checks the flag before calling the WidgetText creator.
        // Dropping a flag on either side would shift every later field.
        if (status == null) writeInt(0) else {
            writeInt(1)
            status.writeToParcel(this, flags)
        }
        if (title == null) writeInt(0) else {
            writeInt(1)
            title.writeToParcel(this, flags)
        }
        if (text == null) writeInt(0) else {
            writeInt(1)
            text.writeToParcel(this, flags)
        }
        writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxPaymentDescription> = object : Parcelable.Creator<TaxPaymentDescription> {
            // Reads in write order: status, title, text, then link. Any nonzero flag means a
            // WidgetText follows.
            override fun createFromParcel(parcel: Parcel) = TaxPaymentDescription(
                    if (parcel.readInt() == 0) null else parcelableCreator<WidgetText>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<WidgetText>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<WidgetText>().createFromParcel(parcel),
                    parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<TaxPaymentDescription?>(size)
        }
    }
}
