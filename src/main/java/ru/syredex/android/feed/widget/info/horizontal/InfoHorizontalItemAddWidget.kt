/*
 * Describes an add tile in a horizontal block and converts it to InfoHorizontalItemAddVO through
 * supply. Title, subtitle, icon, action and event are copied unchanged, while the two colour
 * strings are parsed into colour ints on their own.
 */
package ru.syredex.android.feed.widget.info.horizontal

import android.graphics.Color
import unnamed.GridWidgetItem
import unnamed.InfoHorizontalItemAddVO
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import unnamed.ValueSupplier2

@JsonClass(generateAdapter = true)
data class InfoHorizontalItemAddWidget(
    @Json(name = "title")
    val title: String,

    @Json(name = "textColor")
    val textColor: String?,

    @Json(name = "subtitle")
    val subtitle: String?,

    @Json(name = "subtitleTextColor")
    val subtitleTextColor: String?,

    @Json(name = "icon")
    val icon: String?,

    @Json(name = "action")
    val action: String,

    @Json(name = "event")
    val event: String?
) : GridWidgetItem,
    ValueSupplier2<InfoHorizontalItemAddVO> {

    override fun supply() = InfoHorizontalItemAddVO(
        title = title,
        textColor = try {
            // Color.parseColor accepts forms such as "#FF0000", which becomes the opaque red int
            // 0xFFFF0000; a string it rejects gives null instead of an exception, and a null
            // string stays null.
            textColor?.let { Color.parseColor(it) }
        } catch (ignored: Exception) {
            null
        },
        subtitle = subtitle,
        subtitleTextColor = try {
            // subtitleTextColor is parsed apart from textColor, so one bad colour leaves the other
            // intact.
            subtitleTextColor?.let { Color.parseColor(it) }
        } catch (ignored: Exception) {
            null
        },
        icon = icon,
        action = action,
        event = event
    )
}
