/*
 * Describes styled text in a feed widget: required text plus optional color, font style, action
 * and click-event strings. FontStyle ties each constant to its JSON string, and its Adapter reads
 * unmatched or non-string values as UNKNOWN instead of failing.
 */
package ru.syredex.android.feed.widget.base

import android.os.Parcelable

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class WidgetText(
    @Json(name = "text") val text: String,
    @Json(name = "color") val color: String?,
    @Json(name = "fontStyle") val fontStyle: FontStyle?,
    @Json(name = "action") val action: String?,
    @Json(name = "eventTextClicked") val eventClicked: String?
) : Parcelable {
    @Parcelize
    enum class FontStyle(val value: String) : Parcelable {
        UNKNOWN("unknown"), REGULAR("regular"), BOLD("bold"), UNDERLINE("underline");

        companion object {
            // Looks up the style by its JSON value; null when none matches.
            fun fromValue(value: String): FontStyle? = entries.firstOrNull { it.value == value }
        }

        /**
         * Moshi adapter methods for FontStyle. Reading never fails on an unknown style, and
         * writing emits the constant's value string, so UNKNOWN is written as "unknown".
         */
        class Adapter {
            @FromJson
            fun fromJson(reader: JsonReader): FontStyle {
                return when (reader.peek()) {
                    // A string that matches no value falls back to UNKNOWN; for example, "italic"
                    // becomes UNKNOWN.
                    JsonReader.Token.STRING -> fromValue(reader.nextString()) ?: UNKNOWN
                    else -> {
                        // Any non-string token is consumed so that the reader stays aligned on the
                        // next key, then the result is treated as UNKNOWN.
                        reader.skipValue()
                        UNKNOWN
                    }
                }
            }

            @ToJson
            fun toJson(fontStyle: FontStyle): String {
                return fontStyle.value
            }
        }
    }
}
