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
            // nextLong rejects fractional numbers such as 1.5, so only whole numbers come back as
            // text.
            JsonReader.Token.NUMBER -> reader.nextLong().toString()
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
