/*
 * Describes one slim banner in a grid feed and turns it into a BannerSlimItemVO for display. Moshi
 * fills the class and its Background and Shadow parts from JSON. supply() copies the text, image,
 * action and event fields straight through, converts the two background color strings into packed
 * color ints, and reduces the shadow to its size.
 */
package ru.syredex.android.feed.widget.banner.slim

import android.graphics.Color
import ru.syredex.android.feed.widget.base.WidgetText
import unnamed.BannerSlimItemVO
import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.ValueSupplier2

/**
 * Only action is non-nullable, so JSON without "action" cannot be turned into this class.
 */
@JsonClass(generateAdapter = true)
data class BannerSlimItemWidget(
    @Json(name = "title") val title: WidgetText?,
    @Json(name = "subtitle") val subtitle: WidgetText?,
    @Json(name = "imageLeft") val imageLeft: String?,
    @Json(name = "iconRight") val iconRight: String?,
    @Json(name = "background") val background: Background?,
    @Json(name = "action") val action: String,
    @Json(name = "event") val event: String?,
    @Json(name = "shadow") val shadow: Shadow?,
) : GridWidgetItem, ValueSupplier2<BannerSlimItemVO> {

    override fun supply(): BannerSlimItemVO {

        // Colors that fail to parse are treated as absent
        val backgroundColor1 = background?.color1?.let {
            try {
                // For example, "#FF0000" parses to 0xFFFF0000, which is the int -65536; an unknown
                // color name or a malformed hex string throws, and the throw is caught below.
                Color.parseColor(it)
            } catch (e: Exception) {
                null
            }
        }
        val backgroundColor2 = background?.color2?.let {
            try {
                Color.parseColor(it)
            } catch (e: Exception) {
                null
            }
        }

        return BannerSlimItemVO(
            title = title,
            subtitle = subtitle,
            imageLeft = imageLeft,
            iconRight = iconRight,
            background1 = backgroundColor1,
            background2 = backgroundColor2,
            action = action,
            event = event,
            shadowSize = shadow?.size
        )
    }

    @JsonClass(generateAdapter = true)
    data class Background(
        @Json(name = "color1") val color1: String?,
        @Json(name = "color2") val color2: String?,
    )

    @JsonClass(generateAdapter = true)
    data class Shadow(
        @Json(name = "size") val size: Int?,
    )
}
