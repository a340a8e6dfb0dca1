package ru.syredex.android.main.popup.v2.item.content

import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText
import unnamed.PopupContent
import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * Every field is optional, so an empty JSON object yields an instance with all defaults.
 */
@s36(generateAdapter = true)
data class SimplePopupContent(
    @p36(name = "title")
    val title: WidgetText? = null,
    @p36(name = "subtitle")
    val subtitle: WidgetText? = null,
    @p36(name = "image")
    val image: String? = null,
    @p36(name = "button")
    val button: WidgetButton? = null,
) : PopupContent
