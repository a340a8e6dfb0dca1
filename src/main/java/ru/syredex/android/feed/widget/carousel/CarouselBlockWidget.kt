/*
 * Holds a carousel's items and converts them in order into a CarouselBlock, supplying
 * CarouselItemWidget entries and creating WidgetFactory entries.
 */
package ru.syredex.android.feed.widget.carousel

import unnamed.CarouselBlock
import unnamed.GridWidgetItem
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import unnamed.Validatable
import unnamed.ValueSupplier2
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
data class CarouselBlockWidget(
    @Json(name = "items")
    val items: List<GridWidgetItem>
) : GridWidgetItem, ValueSupplier2<CarouselBlock>, Validatable {

    override fun supply(): CarouselBlock {
        // Any item of neither kind maps to Unit, so the result keeps the original size.
        val items = items.map { item ->
            when (item) {
                is CarouselItemWidget -> item.supply()
                is WidgetFactory -> item.create()
                else -> Unit
            }
        }

        return CarouselBlock().also { block ->
            block.items = items
        }
    }

    override fun isValid(): Boolean {
        if (items.isEmpty()) {
            return true
        }

        // A non-empty list fails if even one item is of another kind, such as a nested
        // CarouselBlockWidget.
        return items.all { item -> item is CarouselItemLoaderWidget || item is CarouselItemWidget }
    }
}
