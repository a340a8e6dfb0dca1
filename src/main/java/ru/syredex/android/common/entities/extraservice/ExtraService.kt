/*
 * Holds one extra service mapped from JSON and lets Android pass it around as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel form a matched pair: they must write and read the
 * same fields in exactly the same order and with the same encoding. A Parcel carries no field
 * names, so one extra or missing read shifts every later field. Nullable strings rely on Parcel's
 * own null handling. Nullable lists and Ints are preceded by a 0/1 presence flag. Nested TagWidget
 * and Option values are written by their own writeToParcel.
 */
package ru.syredex.android.common.entities.extraservice

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import ru.syredex.android.feed.widget.marketscreen.TagWidget

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraService(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "descriptionTitle") val descriptionTitle: String,
    @Json(name = "shortDescription") val shortDescription: String?,
    @Json(name = "description") val description: String,
    @Json(name = "titleForRemoveConfirmation") val titleForRemoveConfirmation: String,
    @Json(name = "detailsLink") val detailsInfo: String?,
    @Json(name = "favorite") val isFavorite: Boolean,
    @Json(name = "iconUrl") val iconUrl: String?,
    @Json(name = "status") val status: TagWidget,
    @Json(name = "options") val options: List<Option>,
    @Json(name = "titleForAddButton") val titleForAddButton: String,
    @Json(name = "isRenew") val isRenew: Boolean,
    @Json(name = "marketingTags") val marketingTags: List<TagWidget>?,
    @Json(name = "tags") val tags: List<String>?,
    @Json(name = "shortListPriority") val shortListPriority: Int?,
    @Json(name = "priority") val priority: Int?
) : Parcelable {

    companion object {

        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<ExtraService> {

            override fun createFromParcel(parcel: Parcel): ExtraService =
                    ExtraService(
                        id = parcel.readString()!!,
                        title = parcel.readString()!!,
                        descriptionTitle = parcel.readString()!!,
                        shortDescription = parcel.readString(),
                        description = parcel.readString()!!,
                        titleForRemoveConfirmation = parcel.readString()!!,
                        detailsInfo = parcel.readString(),
                        isFavorite = parcel.readInt() != 0,
                        iconUrl = parcel.readString(),
                        status = TagWidget.CREATOR.createFromParcel(parcel),
                        options = run {
                            // Reads the count that was written before the items. Each item is then
                            // rebuilt through the Option creator that parcelableCreator looks up.
                            val size = parcel.readInt()
                            val list = ArrayList<Option>(size)
                            for (index in 0 until size) {
                                list.add(parcelableCreator<Option>().createFromParcel(parcel))
                            }
                            list
                        },
                        titleForAddButton = parcel.readString()!!,
                        isRenew = parcel.readInt() != 0,
                        marketingTags = if (parcel.readInt() == 0) null else run {
                            val size = parcel.readInt()
                            val list = ArrayList<TagWidget>(size)
                            for (index in 0 until size) {
                                list.add(TagWidget.CREATOR.createFromParcel(parcel))
                            }
                            list
                        },
                        tags = parcel.createStringArrayList(),
                        shortListPriority = if (parcel.readInt() == 0) null else parcel.readInt(),
                        priority = if (parcel.readInt() == 0) null else parcel.readInt()
                    )

            override fun newArray(size: Int): Array<ExtraService?> = arrayOfNulls(size)
        }
    }

    /**
     * 0 means the written contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(descriptionTitle)
        dest.writeString(shortDescription)
        dest.writeString(description)
        dest.writeString(titleForRemoveConfirmation)
        dest.writeString(detailsInfo)
        // Booleans are stored as 1 or 0 and read back as != 0.
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeString(iconUrl)
        status.writeToParcel(dest, flags)
        dest.writeInt(options.size)
        for (item in options) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(titleForAddButton)
        dest.writeInt(if (isRenew) 1 else 0)
        if (marketingTags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(marketingTags.size)
            for (item in marketingTags) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeStringList(tags)
        if (shortListPriority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(shortListPriority)
        }
        if (priority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priority)
        }
    }
}
