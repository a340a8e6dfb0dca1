/*
 * Turns a decoded list of grid entries into a StoriesBlock of visible, sorted story items, and
 * reports whether every entry is a kind it accepts.
 */
package ru.syredex.android.feed.widget.stories

import unnamed.GridWidgetItem
import unnamed.StoriesBlock
import unnamed.StoriesItemComparator
import unnamed.Validatable
import unnamed.ValueSupplier2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoriesBlockWidget(
    @Json(name = "items")
    val items: List<GridWidgetItem>,
) : GridWidgetItem, ValueSupplier2<StoriesBlock>, Validatable {

    override fun supply(): StoriesBlock {
        // Only StoriesItemWidget entries feed the block, so loader entries pass isValid yet add
        // nothing, and an empty list yields an empty block.
        return items
            .filterIsInstance<StoriesItemWidget>()
            .map { it.supply() }
            .filter { it.visible }
            .sortedWith(StoriesItemComparator())
            .let { sorted -> StoriesBlock().also { it.items = sorted } }
    }

    override fun isValid(): Boolean {
        // An empty items list counts as valid, because all is true on no elements.
        return items.all { it is StoriesItemWidget || it is StoriesItemLoaderWidget }
    }
}
