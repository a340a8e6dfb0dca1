/*
 * Reads @NullToLong fields as Long: a JSON number is returned as is, while a null or any other
 * token is skipped and becomes 0L.
 */
package ru.syredex.android.common.serializers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class NullToLongAdapter {
    @FromJson
    @NullToLong
    fun fromJson(reader: JsonReader): Long {
          return when (reader.peek()) {
            JsonReader.Token.NUMBER -> reader.nextLong()
            else -> {
                reader.skipValue()
                0L
            }
        }
    }

    @ToJson
    fun toJson(@NullToLong value: Long) = value
}
