/*
 * Titled block whose items are typed as IconTitleItem, such as TextListItem or
 * ListItemWithTooltip; items is required and title may be null.
 */
package ru.syredex.android.feed.widget.marketscreen.list

import unnamed.GridWidgetItem
import unnamed.IconTitleItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class VerticalListBlock(
    @Json(name = "title") val title: String?,
    @Json(name = "items") val items: List<IconTitleItem>,
) : GridWidgetItem
