/*
 * Moshi adapter for @AnyBoolean fields: reads a JSON boolean, number or string into a Boolean,
 * where only 1 or "1" count as true and any other token is skipped and gives false.
 */
package ru.syredex.android.common.serializers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * При парсинге значений boolean из строк в числа/null:
 *  - true == "1" == 1
 *  - false == не "1" == не 1 == null
 */
class AnyBooleanAdapter {
    @FromJson
    @AnyBoolean
    fun fromJson(reader: JsonReader): Boolean {
        return when (reader.peek()) {
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            // Any number other than 1, such as 0 or 2, yields false.
            JsonReader.Token.NUMBER -> reader.nextInt() == 1
            JsonReader.Token.STRING -> reader.nextString() == "1"
            else -> {
                reader.skipValue()
                false
            }
        }
    }

    @ToJson
    fun toJson(@AnyBoolean value: Boolean): Boolean = value
}
