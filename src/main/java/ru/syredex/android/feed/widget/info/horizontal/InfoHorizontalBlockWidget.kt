/*
 * Holds a horizontal block's items as GridWidgetItem values and turns them into an
 * InfoHorizontalBlock. supply converts each item according to its concrete type. isValid is true
 * only when every item is one of the three horizontal item widgets, and an empty list counts as
 * valid.
 */
package ru.syredex.android.feed.widget.info.horizontal

import unnamed.GridWidgetItem
import unnamed.InfoHorizontalBlock
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import unnamed.Validatable
import unnamed.ValueSupplier2
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
data class InfoHorizontalBlockWidget(
    @Json(name = "items")
    val items: List<GridWidgetItem>
) : GridWidgetItem,
    ValueSupplier2<InfoHorizontalBlock>,
    Validatable {

    override fun supply() = InfoHorizontalBlock().apply {
        // An item that matches no branch becomes Unit, so the result keeps the same length and
        // order as items.
        items = this@InfoHorizontalBlockWidget.items.map { item ->
            when (item) {
                is InfoHorizontalItemWidget -> item.supply()
                is InfoHorizontalItemAddWidget -> item.supply()
                is WidgetFactory -> item.create()
                else -> Unit
            }
        }
    }

    override fun isValid() = items
        .all {
            it is InfoHorizontalItemWidget ||
                    it is InfoHorizontalItemAddWidget ||
                    it is InfoHorizontalItemLoaderWidget
        }
}
