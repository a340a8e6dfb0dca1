/*
 * Converts @DateTime date strings to epoch milliseconds and back, in non-nullable and nullable
 * forms that share one parser. Reading picks the pattern from the string length, while writing
 * always uses the full date-time pattern.
 */
package ru.syredex.android.common.serializers

import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class DateTimeAdapter {
    // The date format is chosen by the string length; any other length yields null
    private fun parseToMillis(reader: JsonReader): Long? {
          return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            null
        } else {
            try {
                val value = reader.nextString()
                // A 19-character string uses the date-time pattern and a 10-character one the
                // date-only pattern; the IOException thrown for other lengths is caught below and
                // yields null.
                val dateFormat: DateFormat? = when (value.length) {
                    0 -> null
                    19 -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("RU"))
                    10 -> SimpleDateFormat("yyyy-MM-dd", Locale("RU"))
                    else -> throw IOException()
                }
                dateFormat?.parse(value)?.time
            } catch (e: Exception) {
                null
            }
        }
    }

    @FromJson
    @DateTime
    fun fromJson(reader: JsonReader) = parseToMillis(reader) ?: 0L

    @FromJson
    @DateTime
    fun fromJsonNullable(reader: JsonReader) = parseToMillis(reader)

    private fun formatMillis(value: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("RU")).format(Date(value))

    @ToJson
    fun toJson(@DateTime value: Long) = formatMillis(value)

    /**
     * A null value gives the text "null" through toString.
     */
    @ToJson
    fun toJsonNullable(@DateTime value: Long?) = value?.let { formatMillis(it) }.toString()
}
