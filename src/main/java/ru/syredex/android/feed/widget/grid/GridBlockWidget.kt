/*
 * Describes a grid block parsed from JSON: optional color strings, a title and subtitle, and
 * nested grid items. supply converts it into a FeedGridBlockItem. It turns the color strings into
 * Android color ints and each nested item into its own value through supply or create. isValid
 * lets callers reject blocks holding other item kinds.
 */
package ru.syredex.android.feed.widget.grid

import android.graphics.Color
import unnamed.FeedGridBlockItem
import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.Validatable
import unnamed.ValueSupplier2
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
internal data class GridBlockWidget(
    @Json(name = "background1") val background1: String?,
    @Json(name = "background2") val background2: String?,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "textColor") val textColor: String?,
    @Json(name = "items") val items: List<GridWidgetItem>
) : GridWidgetItem,
    ValueSupplier2<FeedGridBlockItem>,
    Validatable {

    override fun supply(): FeedGridBlockItem {
        // Colors that fail to parse are treated as absent
        val background1 = this.background1?.let {
            // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives
            // 0xFFFF0000; anything else throws and ends up as null.
            try { Color.parseColor(it) } catch (e: Exception) { null }
        }
        val background2 = this.background2?.let {
            try { Color.parseColor(it) } catch (e: Exception) { null }
        }
        val textColor = this.textColor?.let {
            try { Color.parseColor(it) } catch (e: Exception) { null }
        }

        return FeedGridBlockItem(
            background1, background2,
            title, subtitle, textColor,
            items.map { item ->
                when (item) {
                    is GridItemWidget -> item.supply()
                    is WidgetFactory -> item.create()
                    else -> Unit
                }
            }
        )
    }

    /**
     * True for an empty list too; a nested GridBlockWidget or any other GridWidgetItem makes it
     * false.
     */
    override fun isValid(): Boolean = items.all { it is GridItemLoaderWidget || it is GridItemWidget }
}
