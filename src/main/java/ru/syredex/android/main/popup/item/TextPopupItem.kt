/*
 * Holds a styled text popup element in which every JSON field has a constructor default, and turns
 * it into a TextVO with the same five values. Font weight and gravity are nested enums.
 */
package ru.syredex.android.main.popup.item

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.TextVO

@JsonClass(generateAdapter = true)
data class TextPopupItem(
    @Json(name = "text") val text: String = "",
    @Json(name = "textColor") val textColor: String? = null,
    @Json(name = "font") val font: FontWeight = FontWeight.REGULAR,
    @Json(name = "textSize") val textSize: Int = 0,
    @Json(name = "gravity") val gravity: Gravity = Gravity.CENTER
) : BasePopupItem(0, 0) {
    /**
     * textColor passes through as given, so it stays null when no color was supplied.
     */
    override fun toParcelable(): Parcelable {
        return TextVO(
            text = text,
            textColor = textColor,
            font = font,
            textSize = textSize,
            gravity = gravity
        )
    }

    /**
     * Each constant's JSON name is its own name, so "BOLD" maps to BOLD; Moshi's enum adapter
     * rejects any other string, such as "bold".
     */
    enum class FontWeight {
        @Json(name = "REGULAR")
        REGULAR,
        @Json(name = "MEDIUM")
        MEDIUM,
        @Json(name = "BOLD")
        BOLD
    }

    /**
     * Only LEFT and CENTER exist, and CENTER is the constructor default.
     */
    enum class Gravity {
        @Json(name = "LEFT")
        LEFT,
        @Json(name = "CENTER")
        CENTER
    }
}
