/*
 * Holds the content of a fullscreen popup, converted to and from JSON by a Moshi-generated
 * adapter.
 */
package ru.syredex.android.main.popup.v2.item.content

import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText
import unnamed.PopupContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property except number defaults to null, so number is the one key the JSON must supply.
 */
@JsonClass(generateAdapter = true)
data class FullscreenAddDlPopupContent(
    @Json(name = "title")
    val title: WidgetText? = null,
    @Json(name = "subtitle")
    val subtitle: WidgetText? = null,
    @Json(name = "close")
    val close: WidgetText? = null,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "background1")
    val background1: String? = null,
    @Json(name = "background2")
    val background2: String? = null,
    @Json(name = "number")
    val number: String,
    @Json(name = "button")
    val button: WidgetButton? = null,
) : PopupContent
