/*
 * Holds one titled tax figure that can be passed between Android components as a Parcelable, under
 * the JSON keys title, value, icon and type. When icon or type are not given, they default to null
 * and MAIN. The nested Type enum carries its JSON string, and its Adapter turns any unknown or
 * non-string input into MAIN, so a bad type never fails parsing.
 */
package ru.syredex.android.taxes.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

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

        class Adapter {
            @FromJson
            fun fromJson(reader: JsonReader): Type {
                return when (reader.peek()) {
                    JsonReader.Token.STRING -> {
                        val stringValue = reader.nextString()
                        // An unrecognised string such as "extra" gives null from fromValue, so the
                        // result is MAIN.
                        fromValue(stringValue) ?: MAIN
                    }
                    else -> {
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
