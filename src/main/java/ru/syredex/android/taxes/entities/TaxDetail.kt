package ru.syredex.android.taxes.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.FromJson
import unnamed.Json
import unnamed.JsonClass
import unnamed.JsonReader
import unnamed.ToJson

/**
 * icon and type may be missing from JSON and then take their defaults, null and MAIN.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TaxDetail(
    @Json(name = "title") val title: String,
    @Json(name = "value") val value: String,
    @Json(name = "icon") val icon: String? = null,
    @Json(name = "type") val type: Type = Type.MAIN,
) : Parcelable {

    @Parcelize
    enum class Type(val value: String) : Parcelable {
        MAIN("main"),
        ADDITIONAL("additional");

        companion object {
            // Entry whose JSON value matches, or null when none does
            fun fromValue(value: String): Type? = entries.firstOrNull { it.value == value }
        }

        /**
         * Never fails on a bad type. An unknown string or any non-string token, null included,
         * becomes MAIN.
         */
        class Adapter {
            @FromJson
            fun fromJson(reader: JsonReader): Type {
                return when (reader.peek()) {
                    JsonReader.Token.STRING -> {
                        val stringValue = reader.nextString()
                        fromValue(stringValue) ?: MAIN
                    }
                    else -> {
                        // The token must still be consumed, or the enclosing object read would
                        // resume inside it.
                        reader.skipValue()
                        MAIN
                    }
                }
            }

            @ToJson
            fun toJson(type: Type) = type.value
        }
    }
}
