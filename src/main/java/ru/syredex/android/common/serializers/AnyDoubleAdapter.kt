/*
 * Reads @AnyDouble values as Double?, accepting a JSON number or a numeric string and returning
 * null for a JSON null, blank or unparsable text, or any other token.
 */
package ru.syredex.android.common.serializers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class AnyDoubleAdapter {
    @FromJson
    @AnyDouble
    fun fromJson(reader: JsonReader): Double? {
        return when (reader.peek()) {
            JsonReader.Token.NUMBER -> reader.nextDouble()
            // Whitespace is trimmed first, so " 2.5 " gives 2.5 and "abc" gives null.
            JsonReader.Token.STRING -> reader.nextString().trim()
                .run { if (length == 0) null else toDoubleOrNull() }
            JsonReader.Token.NULL -> reader.also { it.nextNull<Any>() }.let { null }
            else -> {
                reader.skipValue()
                null
            }
        }
    }

    @ToJson
    fun toJson(@AnyDouble value: Double?) = value
}
