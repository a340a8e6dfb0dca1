/*
 * Reads and writes OsagoPolicyInfo as a JSON object of three strings and a long endDate. Values
 * are collected into nullable locals while keys are read, and unknown keys are skipped. The object
 * is built after endObject and fails through Util for any missing key or explicit null. toJson
 * writes the four keys in a fixed order and rejects a null value.
 */
package ru.syredex.android.osago.policy.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OsagoPolicyInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OsagoPolicyInfo>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("series", "number", "vehiclePlate", "endDate")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "series"
    )

    /**
     * Requested for the primitive long type, which does not accept JSON null, unlike the boxed
     * type used for rsaId in EditOsagoPolicyRequestJsonAdapter.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "endDate"
    )

    /**
     * 37 = 21 for the prefix, 15 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("OsagoPolicyInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): OsagoPolicyInfo {
        var series: String? = null
        var number: String? = null
        var vehiclePlate: String? = null
        // Kept nullable so that an absent key can be told apart from a decoded value when the
        // object is built.
        var endDate: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> series = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "series",
                    "series", reader
                )
                1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "number",
                    "number", reader
                )
                2 -> vehiclePlate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "vehiclePlate",
                    "vehiclePlate", reader
                )
                // A later duplicate endDate key replaces the earlier value.
                3 -> endDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "endDate",
                    "endDate", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OsagoPolicyInfo(
                series = series ?: throw Util.missingProperty("series", "series", reader),
                number = number ?: throw Util.missingProperty("number", "number", reader),
                vehiclePlate = vehiclePlate ?: throw Util.missingProperty(
                    "vehiclePlate",
                    "vehiclePlate", reader
                ),
                endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OsagoPolicyInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("series")
        stringAdapter.toJson(writer, value.series)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("vehiclePlate")
        stringAdapter.toJson(writer, value.vehiclePlate)
        writer.name("endDate")
        // endDate is written as a JSON number, not a string.
        longAdapter.toJson(writer, value.endDate)
        writer.endObject()
    }
}
