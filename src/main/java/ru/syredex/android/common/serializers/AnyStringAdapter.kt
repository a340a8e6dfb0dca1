package ru.syredex.android.common.serializers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class AnyStringAdapter {
    @FromJson
    @AnyString
    fun fromJson(reader: JsonReader): String {
        return when (reader.peek()) {
            JsonReader.Token.BOOLEAN -> reader.nextBoolean().toString()
            // nextString returns the number as written, so fractional numbers such as 1.5 also come
            // back as text.
            JsonReader.Token.NUMBER -> reader.nextString()
            JsonReader.Token.STRING -> reader.nextString()
            else -> {
                reader.skipValue()
                ""
            }
        }
    }

    @ToJson
    fun toJson(@AnyString value: String): String = value
}
