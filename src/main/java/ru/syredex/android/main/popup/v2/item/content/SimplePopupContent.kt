/*
 * Holds a popup's title, subtitle, image and button, converted to and from JSON by a
 * Moshi-generated adapter.
 */
package ru.syredex.android.main.popup.v2.item.content

import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText
import unnamed.PopupContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four properties default to null, so an empty JSON object is valid input.
 */
@JsonClass(generateAdapter = true)
data class SimplePopupContent(
    @Json(name = "title")
    val title: WidgetText? = null,
    @Json(name = "subtitle")
    val subtitle: WidgetText? = null,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "button")
    val button: WidgetButton? = null,
) : PopupContent
