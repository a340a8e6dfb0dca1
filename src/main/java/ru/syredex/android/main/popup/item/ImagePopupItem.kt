/*
 * Holds an image popup element read from JSON and turns it into an ImageVo for display.
 */
package ru.syredex.android.main.popup.item

import android.os.Parcelable
import unnamed.ImageVo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImagePopupItem(
    @Json(name = "url") val url: String = ""
) : BasePopupItem(0, 0) {
    /**
     * Only position 1 asks for spacing: position 0 or 2 gives isNeedSpace false.
     */
    override fun toParcelable(): Parcelable {
        return ImageVo(
            url = url,
            isNeedSpace = position == 1
        )
    }
}
