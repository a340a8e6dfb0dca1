/*
 * Holds the grid widget items decoded from the items key and turns them into a BannerBlockVo.
 * supply maps each item, according to its runtime type, to the value that item produces. isValid
 * accepts the block when the list is empty or when every item is one of six listed banner widget
 * types.
 */
package ru.syredex.android.feed.widget.banner

import ru.syredex.android.feed.widget.banner.image.BannerImageItemWidget
import ru.syredex.android.feed.widget.banner.progress.BannerProgressItemWidget
import ru.syredex.android.feed.widget.banner.slim.BannerSlimItemWidget

import unnamed.BannerBlockVo
import unnamed.Displayable
import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.Validatable2
import unnamed.ValueSupplier2
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
data class BannerBlockWidget(
    @Json(name = "items") val items: List<GridWidgetItem>
) : GridWidgetItem, ValueSupplier2<BannerBlockVo>, Validatable2, Displayable {

    /**
     * Order and count are kept: each input item yields exactly one entry in the resulting list.
     * The branches are checked in order, so an item that matches several types takes the first one
     * that applies.
     */
    override fun supply(): BannerBlockVo = BannerBlockVo()
        .apply {
            items = this@BannerBlockWidget.items
                .map { widget ->
                    when (widget) {
                        is BannerItemWidget -> widget.supply()
                        is BannerOsagoItemWidget -> widget.supply()
                        is BannerSlimItemWidget -> widget.supply()
                        is BannerImageItemWidget -> widget.supply()
                        is WidgetFactory -> widget.create()
                        is BannerProgressItemWidget -> widget.supply()
                        // unsupported item types map to Unit
                        else -> Unit
                    }
                }
        }

    override fun isValid(): Boolean {
        // items is a non-null list, so this is true only when the list has no elements.
        val isEmpty = items.isNullOrEmpty()

        // An empty block counts as valid. Otherwise, a single item outside the six accepted types,
        // such as a BannerBlockLoaderWidget, makes the whole block invalid.
        return isEmpty || items
            .all { widget ->
                widget is BannerItemWidget
                        || widget is BannerItemLoaderWidget
                        || widget is BannerOsagoItemWidget
                        || widget is BannerSlimItemWidget
                        || widget is BannerImageItemWidget
                        || widget is BannerProgressItemWidget
            }
    }
}
