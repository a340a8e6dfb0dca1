/*
 * Moshi model for an image banner item. supply() converts it into a BannerImageVO, lifting the
 * nested background URL up a level and turning the color string into a color int.
 */
package ru.syredex.android.feed.widget.banner.image

import android.graphics.Color
import unnamed.BannerImageVO
import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.ValueSupplier2

@JsonClass(generateAdapter = true)
data class BannerImageItemWidget(
        @Json(name = "backgroundImage") val backgroundImage: BackgroundImage?,
        @Json(name = "eridText") val eridText: String?,
        @Json(name = "eridTextColor") val eridTextColor: String?,
        @Json(name = "action") val action: String,
        @Json(name = "event") val event: String?
) : GridWidgetItem, ValueSupplier2<BannerImageVO> {

    @JsonClass(generateAdapter = true)
    data class BackgroundImage(
            @Json(name = "url1") val url: String?
    )

    override fun supply(): BannerImageVO {
        /**
         * Null when either the backgroundImage object or its URL is missing.
         */
        val bg = backgroundImage?.url
        val text = eridTextColor
        val color = text?.let {
            // parseColor turns a string such as "#FF0000" into 0xFFFF0000 and throws on strings it
            // cannot read. Catching the exception gives a null color instead of a crash.
            try {
                Color.parseColor(it)
            } catch (e: Exception) {
                null
            }
        }
        return BannerImageVO(
                backgroundImage = bg,
                eridText = eridText,
                eridTextColor = color,
                action = action,
                event = event
        )
    }
}
