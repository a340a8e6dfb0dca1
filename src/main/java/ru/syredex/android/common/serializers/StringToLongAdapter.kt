/*
 * Reads @StringToLong fields from a numeric JSON string into a Long and writes them back as
 * strings; a non-string token or text such as "12a" becomes 0L.
 */
package ru.syredex.android.common.serializers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class StringToLongAdapter {
    @FromJson
    @StringToLong
    fun fromJson(reader: JsonReader): Long {
          return (when (reader.peek()) {
            JsonReader.Token.STRING -> reader.nextString().toLongOrNull()
            else -> {
                reader.skipValue()
                null
            }
        }) ?: 0L
    }

    @ToJson
    fun toJson(@StringToLong value: Long) = value.toString()
}
