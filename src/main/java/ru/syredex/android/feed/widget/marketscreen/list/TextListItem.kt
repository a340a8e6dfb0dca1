/*
 * List entry with title, subtitle and icon, each mapped to a same-named JSON key and each allowed
 * to be null.
 */
package ru.syredex.android.feed.widget.marketscreen.list

import unnamed.IconTitleItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TextListItem(
    @Json(name = "title") override val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "icon") override val icon: String?,
) : IconTitleItem
