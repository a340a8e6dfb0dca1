/*
 * Describes a market screen header as a grid item: an image, a tag list, three text lines and a
 * nested footer item, all required and non-null.
 */
package ru.syredex.android.feed.widget.marketscreen.widgets

import ru.syredex.android.feed.widget.marketscreen.TagWidget
import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScreenHeaderWidget(
    @Json(name = "headerImage") val headerImage: String,
    @Json(name = "tags") val tags: List<TagWidget>,
    @Json(name = "text1") val text1: String,
    @Json(name = "text2") val text2: String,
    @Json(name = "text3") val text3: String,
    @Json(name = "footer") val footer: GridWidgetItem,
) : GridWidgetItem
