/*
 * One list entry with optional title, subtitle and icon; title and icon satisfy IconTitleItem, and
 * subtitle is extra.
 */
package ru.syredex.android.feed.widget.marketscreen.list

import unnamed.IconTitleItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GridListItem(
    @Json(name = "title") override val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "icon") override val icon: String?
) : IconTitleItem
