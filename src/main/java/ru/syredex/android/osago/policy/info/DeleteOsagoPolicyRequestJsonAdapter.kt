/*
 * Converts DeleteOsagoPolicyRequest to and from a JSON object with keys "series" and "number".
 * Reading matches each key against options and decodes values with the shared stringAdapter. It
 * skips unknown keys and builds the object only after endObject, so a null value or a missing key
 * fails through Util. Writing emits both keys in a fixed order and refuses a null request.
 */
package ru.syredex.android.osago.policy.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteOsagoPolicyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteOsagoPolicyRequest>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is series, 1 is number.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("series", "number")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "series"
    )

    /**
     * Capacity 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DeleteOsagoPolicyRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): DeleteOsagoPolicyRequest {
        var series: String? = null
        var number: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit JSON null is
                // rejected here rather than later.
                0 -> series = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "series",
                    "series", reader
                )
                1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "number",
                    "number", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeleteOsagoPolicyRequest(
                series = series ?: throw Util.missingProperty("series", "series", reader),
                number = number ?: throw Util.missingProperty("number", "number", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeleteOsagoPolicyRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("series")
        stringAdapter.toJson(writer, value.series)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.endObject()
    }
}
