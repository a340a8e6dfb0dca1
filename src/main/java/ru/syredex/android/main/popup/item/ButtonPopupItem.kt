/*
 * One popup button with colors, text, event, style and action, each of which takes its default
 * when the JSON omits it. id and position come from the base class. toParcelable copies every
 * field, including id and position, into a ButtonPopupVO.
 */
package ru.syredex.android.main.popup.item

import android.os.Parcelable

import unnamed.ButtonPopupVO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ButtonPopupItem(
        @Json(name = "backgroundColor")
        val backgroundColor: String = "#FFF",
        @Json(name = "textColor")
        val textColor: String = "#FFF",
        @Json(name = "text")
        val text: String = "",
        @Json(name = "event")
        val event: String = "",
        @Json(name = "style")
        val style: ButtonStyle = ButtonStyle.WRAPPED,
        @Json(name = "action")
        val action: String = ""
) : BasePopupItem(0, 0) {

/**
 * Serialized by the exact names WRAPPED and FILLED. WRAPPED is the default style.
 */
enum class ButtonStyle {
        @Json(name = "WRAPPED") WRAPPED,
        @Json(name = "FILLED") FILLED
}

override fun toParcelable(): Parcelable = ButtonPopupVO(
        id = id,
        position = position,
        backgroundColor = backgroundColor,
        textColor = textColor,
        text = text,
        event = event,
        style = style,
        action = action
)
}
