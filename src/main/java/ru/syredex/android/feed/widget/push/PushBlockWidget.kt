/*
 * Holds a parsed list of grid items for a push block. isValid checks that each item is a push item
 * or a push item loader, and supply maps the items into a PushBlock.
 */
package ru.syredex.android.feed.widget.push

import unnamed.GridWidgetItem
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import unnamed.PushBlock
import unnamed.Validatable
import unnamed.ValueSupplier2
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
data class PushBlockWidget(
  @Json(name = "items") val items: List<GridWidgetItem>
): GridWidgetItem, ValueSupplier2<PushBlock>, Validatable {

  override fun isValid(): Boolean {
    if (items.isNullOrEmpty()) return true

    return items.all {
      it is PushItemLoaderWidget || it is PushItemWidget
    }
  }

  override fun supply(): PushBlock {
    return PushBlock().also { block ->
      block.items = items.map {
        // PushItemWidget is tested before WidgetFactory, so it is supplied rather than created;
        // any other item becomes Unit in the list.
        when(it) {
          is PushItemWidget -> it.supply()
          is WidgetFactory -> it.create()
          else -> Unit
        }
      }
    }
  }
}
