/*
 * Holds an optional title, a list of IconTitleItem entries, an integer visibleCount and a nested
 * button with two optional titles. It is read through generated adapters and, unlike TagWidget, is
 * not Parcelable.
 */
package ru.syredex.android.feed.widget.marketscreen.list

import unnamed.GridWidgetItem
import unnamed.IconTitleItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollapsableListBlock(
    @Json(name = "title") val title: String?,
    @Json(name = "items") val items: List<IconTitleItem>,
    @Json(name = "visibleCount") val visibleCount: Int,
    @Json(name = "button") val button: CollapsableListButton
) : GridWidgetItem {
    @JsonClass(generateAdapter = true)
    data class CollapsableListButton(@Json(name = "titleForExpand") val titleForExpand: String?, @Json(name = "titleForCollapse") val titleForCollapse: String?)
}
