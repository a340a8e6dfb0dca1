/*
 * Reads and writes EditOsagoPolicyRequest as a JSON object with five keys. fromJson walks the
 * object once, dispatches each key by its index in options, keeps values in nullable locals, and
 * builds the request after endObject. The four string fields must be present and non-null, while
 * rsaId may be absent or null. toJson writes all five keys in declaration order and rejects a null
 * request.
 */
package ru.syredex.android.osago.policy.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditOsagoPolicyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EditOsagoPolicyRequest>() {
    /**
     * Positions 0 to 4 are the when branch numbers in fromJson, so reordering one without the
     * other would put values into the wrong fields.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("rsaId", "series", "number", "vehiclePlate", "expirationDate")

    /**
     * Uses the boxed Long type so that a JSON null for rsaId decodes to null instead of failing.
     */
    val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "rsaId"
    )

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "series"
    )

    /**
     * 44 = 21 for the prefix, 22 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("EditOsagoPolicyRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): EditOsagoPolicyRequest {
        var rsaId: Long? = null
        var series: String? = null
        var number: String? = null
        var vehiclePlate: String? = null
        var expirationDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check: an absent or null rsaId simply stays null.
                0 -> rsaId = longAdapter.fromJson(reader)
                1 -> series = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "series",
                    "series", reader
                )
                2 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "number",
                    "number", reader
                )
                3 -> vehiclePlate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "vehiclePlate",
                    "vehiclePlate", reader
                )
                4 -> expirationDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "expirationDate",
                    "expirationDate", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here, after the whole object is read, so key order in
        // the input does not matter.
        return EditOsagoPolicyRequest(
                rsaId = rsaId,
                series = series ?: throw Util.missingProperty("series", "series", reader),
                number = number ?: throw Util.missingProperty("number", "number", reader),
                vehiclePlate = vehiclePlate ?: throw Util.missingProperty(
                    "vehiclePlate",
                    "vehiclePlate", reader
                ),
                expirationDate = expirationDate ?: throw Util.missingProperty(
                    "expirationDate",
                    "expirationDate", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: EditOsagoPolicyRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rsaId")
        // A null rsaId is still passed under its name, and whether it appears as JSON null depends
        // on the writer's serializeNulls setting.
        longAdapter.toJson(writer, value.rsaId)
        writer.name("series")
        stringAdapter.toJson(writer, value.series)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("vehiclePlate")
        stringAdapter.toJson(writer, value.vehiclePlate)
        writer.name("expirationDate")
        stringAdapter.toJson(writer, value.expirationDate)
        writer.endObject()
    }
}
