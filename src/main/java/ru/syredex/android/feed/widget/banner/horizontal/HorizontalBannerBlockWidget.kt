/*
 * Deserializes a horizontal banner block from a JSON list of grid items and turns it into a
 * HorizontalBannerContent by mapping each item according to its runtime type. isValid accepts an
 * empty list, or a list made up only of the three listed banner item widget types.
 */
package ru.syredex.android.feed.widget.banner.horizontal

import ru.syredex.android.feed.widget.banner.BannerItemWidget
import ru.syredex.android.feed.widget.banner.square.BannerSquareItemLoaderWidget
import ru.syredex.android.feed.widget.banner.square.BannerSquareItemWidget
import unnamed.GridWidgetItem
import unnamed.HorizontalBannerContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.ValueSupplier2
import unnamed.Validatable2
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
data class HorizontalBannerBlockWidget(
        @Json(name = "items") val items: List<GridWidgetItem>
) : GridWidgetItem, ValueSupplier2<HorizontalBannerContent>, Validatable2 {

    override fun supply(): HorizontalBannerContent {
        val supplied = items.map {
            // The first matching branch wins. An item that matches none of the branches becomes
            // Unit, so the supplied list stays the same length as the item list.
            when (it) {
                is BannerSquareItemWidget -> it.supply()
                is WidgetFactory -> it.create()
                is BannerItemWidget -> it.supply().also { vo ->
                    vo.isClicked = true
                }
                else -> Unit
            }
        }
        return HorizontalBannerContent().also { it.items = supplied }
    }

    override fun isValid(): Boolean {
        // A null or empty list counts as valid, so an empty block passes validation.
        return if (items == null || items.isEmpty()) {
            true
        } else {
            items.all {
                it is BannerSquareItemWidget
                        || it is BannerSquareItemLoaderWidget
                        || it is BannerItemWidget
            }
        }
    }
}
