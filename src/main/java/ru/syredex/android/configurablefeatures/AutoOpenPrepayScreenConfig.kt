/*
 * Holds two optional settings parsed from JSON by Moshi and passed between Android components as a
 * Parcelable with a hand-written CREATOR. writeToParcel writes a presence flag, then the count
 * only when the flag is 1, then the tag. createFromParcel reads in that same order.
 */
package ru.syredex.android.configurablefeatures

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoOpenPrepayScreenConfig(
    @Json(name = "max_unpaid_fines_count_for_open") val maxUnpaidFinesCountForOpen: Int?,
    @Json(name = "analytics_tag") val analyticsTag: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoOpenPrepayScreenConfig> =
            object : Parcelable.Creator<AutoOpenPrepayScreenConfig> {
                override fun createFromParcel(parcel: Parcel): AutoOpenPrepayScreenConfig {
                    // Arguments evaluate left to right: a count of 3 is written as 1, 3, tag and
                    // read back as flag 1, then 3; a null count is written as 0 and only the tag
                    // follows.
                    return AutoOpenPrepayScreenConfig(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<AutoOpenPrepayScreenConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 marks a missing count; otherwise 1 is followed by the value
        if (maxUnpaidFinesCountForOpen == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxUnpaidFinesCountForOpen)
        }
        dest.writeString(analyticsTag)
    }
}
