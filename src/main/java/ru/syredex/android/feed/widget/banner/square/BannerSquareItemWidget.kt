/*
 * Data model for a square banner item read from JSON and turned into a BannerSquareItem by
 * supply(). The nested Background keeps its colors as strings. supply() parses them into color
 * ints and passes every other field through unchanged.
 */
package ru.syredex.android.feed.widget.banner.square

import android.graphics.Color
import ru.syredex.android.feed.widget.base.WidgetText
import unnamed.BannerSquareItem
import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.ValueSupplier2

@JsonClass(generateAdapter = true)
data class BannerSquareItemWidget(
        /* Элементы */
        @Json(name = "title") val title: WidgetText?,
        @Json(name = "subtitle") val subtitle: WidgetText?,
        @Json(name = "background") val background: Background?,
        /* Действие */
        @Json(name = "action") val action: String,
        @Json(name = "event") val event: String?
) : GridWidgetItem, ValueSupplier2<BannerSquareItem> {

    /**
     * Background, its colors or its image may each be absent; each missing one becomes null in the
     * result.
     */
    override fun supply(): BannerSquareItem {
        val backgroundImage = background?.backgroundImage
        // A color string that cannot be parsed becomes null instead of throwing; for example
        // "#FF0000" gives an int, while "not-a-color" gives null.
        val color1 = background?.color1?.let { try { Color.parseColor(it) } catch (e: Exception) { null } }
        val color2 = background?.color2?.let { try { Color.parseColor(it) } catch (e: Exception) { null } }
        return BannerSquareItem(
                title = title,
                subtitle = subtitle,
                backgroundImage = backgroundImage,
                color1 = color1,
                color2 = color2,
                action = action,
                event = event
        )
    }

    @JsonClass(generateAdapter = true)
    data class Background(
            @Json(name = "color1") val color1: String?,
            @Json(name = "color2") val color2: String?,
            @Json(name = "backgroundImage") val backgroundImage: String?
    )
}
