/*
 * Reads @NullToEmptyString fields as non-null strings: a JSON null is consumed and becomes "", and
 * any other token is read with nextString; writing returns the string unchanged.
 */
package ru.syredex.android.common.serializers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class NullToEmptyStringAdapter {
    @FromJson
    @NullToEmptyString
    fun fromJson(reader: JsonReader): String {
          return (if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            null
        } else {
            reader.nextString()
        }) ?: ""
    }

    @ToJson
    fun toJson(@NullToEmptyString value: String) = value
}
