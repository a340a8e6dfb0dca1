/*
 * Describes an add-style info tile read from JSON and turns it into an InfoItemAddVo. The two
 * color strings become color ints, and the other fields pass through unchanged.
 */
package ru.syredex.android.feed.widget.info

import android.graphics.Color
import unnamed.GridWidgetItem
import unnamed.InfoItemAddVO as InfoItemAddVo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.ValueSupplier2

@JsonClass(generateAdapter = true)
data class InfoItemAddWidget(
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
    val event: String?,
) : GridWidgetItem, ValueSupplier2<InfoItemAddVo> {

    override fun supply(): InfoItemAddVo {
        return InfoItemAddVo(
            title = title,
            textColor = textColor?.let {
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    null
                }
            },
            subtitle = subtitle,
            subtitleTextColor = subtitleTextColor?.let {
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    null
                }
            },
            icon = icon,
            action = action,
            event = event,
        )
    }
}
