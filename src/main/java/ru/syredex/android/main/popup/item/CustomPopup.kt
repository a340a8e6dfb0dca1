/*
 * Describes a whole popup: an id, optional colour strings, a title and its list of items, where
 * items is the only property without a default.
 */
package ru.syredex.android.main.popup.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomPopup(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "closeIconColor") val closeIconColor: String? = null,
    @Json(name = "backgroundColor") val backgroundColor: String? = null,
    @Json(name = "title") val title: String = "",
    @Json(name = "titleColor") val titleColor: String? = null,
    @Json(name = "items") val items: List<BasePopupItem>
)
