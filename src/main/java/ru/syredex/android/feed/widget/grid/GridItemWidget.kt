/*
 * Describes one grid cell parsed from JSON, with a required title, image and action plus an
 * optional text color, image color and event. supply copies the strings into a FeedGridItemVO in
 * constructor order and converts the two color strings into Android color ints.
 */
package ru.syredex.android.feed.widget.grid

import android.graphics.Color
import unnamed.GridItemVO as FeedGridItemVO
import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.ValueSupplier2

@JsonClass(generateAdapter = true)
internal data class GridItemWidget(
    @Json(name = "title") val title: String,
    @Json(name = "textColor") val textColor: String?,
    @Json(name = "image") val image: String,
    @Json(name = "imageColor") val imageColor: String?,
    @Json(name = "action") val action: String,
    @Json(name = "event") val event: String?
) : GridWidgetItem,
    ValueSupplier2<FeedGridItemVO> {

    override fun supply(): FeedGridItemVO {
        // Colors that fail to parse are treated as absent
        val textColor = this.textColor?.let {
            // Color.parseColor throws on an unknown format such as "#12", so the value becomes
            // null rather than failing the whole item.
            try { Color.parseColor(it) } catch (e: Exception) { null }
        }
        val imageColor = this.imageColor?.let {
            try { Color.parseColor(it) } catch (e: Exception) { null }
        }

        return FeedGridItemVO(
            title,
            textColor,
            image,
            imageColor,
            action,
            event
        )
    }
}
