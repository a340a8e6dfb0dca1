/*
 * Titled block of GridListItem entries mapped to JSON keys title and items; only title may be
 * null.
 */
package ru.syredex.android.feed.widget.marketscreen.list

import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class HorizontalListBlock(
    @Json(name = "title") val title: String?,
    @Json(name = "items") val items: List<GridListItem>,
) : GridWidgetItem
