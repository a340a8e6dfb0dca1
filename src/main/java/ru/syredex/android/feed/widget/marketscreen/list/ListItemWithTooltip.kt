/*
 * List entry with a title, subtitle, two icons and an optional tooltip, all mapped to same-named
 * JSON keys by Moshi. Every top-level field may be null, so any subset of the keys parses.
 */
package ru.syredex.android.feed.widget.marketscreen.list

import ru.syredex.android.feed.widget.marketscreen.TagWidget
import unnamed.IconTitleItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ListItemWithTooltip(
    @Json(name = "title") override val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "icon") override val icon: String?,
    @Json(name = "rightIcon") val rightIcon: String?,
    @Json(name = "tooltipInfo") val tooltipInfo: TooltipInfo?,
) : IconTitleItem {

    /**
     * Tooltip contents; unlike the outer entry, all four fields are required and non-null.
     */
    @JsonClass(generateAdapter = true)
    internal data class TooltipInfo(
        @Json(name = "title") val title: String,
        @Json(name = "description") val description: String,
        @Json(name = "tags") val tags: List<TagWidget>,
        @Json(name = "status") val status: TagWidget,
    )
}
