package ru.syredex.android.main.popup.item

import android.os.Parcelable

import unnamed.ButtonPopupVO
import com.squareup.moshi.Json as p36
import com.squareup.moshi.JsonClass as s36

/**
 * Every constructor field has a default, so {} reads as a WRAPPED button with "#FFF" colours and
 * empty text, event and action.
 */
@s36(generateAdapter = true)
data class ButtonPopupItem(
        @p36(name = "backgroundColor")
        val backgroundColor: String = "#FFF",
        @p36(name = "textColor")
        val textColor: String = "#FFF",
        @p36(name = "text")
        val text: String = "",
        @p36(name = "event")
        val event: String = "",
        @p36(name = "style")
        val style: ButtonStyle = ButtonStyle.WRAPPED,
        @p36(name = "action")
        val action: String = ""
) : BasePopupItem(0, 0) {

/**
 * JSON must use exactly WRAPPED or FILLED for style.
 */
enum class ButtonStyle {
        @p36(name = "WRAPPED") WRAPPED,
        @p36(name = "FILLED") FILLED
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
