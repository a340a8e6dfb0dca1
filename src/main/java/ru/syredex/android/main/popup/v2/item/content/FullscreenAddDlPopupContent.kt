package ru.syredex.android.main.popup.v2.item.content

import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText
import unnamed.PopupContent
import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * number is the only parameter without a default, so JSON lacking it fails. Every other field may
 * be absent.
 */
@s36(generateAdapter = true)
data class FullscreenAddDlPopupContent(
    @p36(name = "title")
    val title: WidgetText? = null,
    @p36(name = "subtitle")
    val subtitle: WidgetText? = null,
    @p36(name = "close")
    val close: WidgetText? = null,
    @p36(name = "image")
    val image: String? = null,
    @p36(name = "background1")
    val background1: String? = null,
    @p36(name = "background2")
    val background2: String? = null,
    @p36(name = "number")
    val number: String,
    @p36(name = "button")
    val button: WidgetButton? = null,
) : PopupContent
