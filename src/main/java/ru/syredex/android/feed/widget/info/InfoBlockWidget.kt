/*
 * Models a grid block of info items read from JSON and turns it into an InfoBlockVo. isValid tells
 * whether every item is one of the supported kinds.
 */
package ru.syredex.android.feed.widget.info

import unnamed.GridWidgetItem
import unnamed.InfoBlockVo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.Validatable
import unnamed.ValueSupplier2
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
data class InfoBlockWidget(
    @Json(name = "items")
    val items: List<GridWidgetItem>,
) : GridWidgetItem, ValueSupplier2<Any>, Validatable {

    override fun supply(): Any {
        // The result keeps one entry per item, in the same order. A kind not matched below becomes
        // Unit rather than being dropped, because supply does not check isValid itself.
        val list = items.map {
            when (it) {
                is InfoItemWidget -> it.supply()
                is InfoItemAddWidget -> it.supply()
                is WidgetFactory -> it.create()
                else -> Unit
            }
        }
        val vo = InfoBlockVo()
        vo.items = list
        return vo
    }

    override fun isValid(): Boolean {
        // An empty list counts as valid.
        return items.none {
            it !is InfoItemLoaderWidget &&
                    it !is InfoItemAddWidget &&
                    it !is InfoItemWidget
        }
    }
}
