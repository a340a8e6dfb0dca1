/*
 * Holds a blank spacer of a given height read from JSON and turns it into an ItemTypeThree that
 * carries only the height; id and position are not passed on.
 */
package ru.syredex.android.main.popup.item

import android.os.Parcelable
import unnamed.ItemTypeThree
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpacePopupItem(
    @Json(name = "height") val height: Int
) : BasePopupItem(0, 0) {
    override fun toParcelable(): Parcelable {
        return ItemTypeThree(
            height = height
        )
    }
}
