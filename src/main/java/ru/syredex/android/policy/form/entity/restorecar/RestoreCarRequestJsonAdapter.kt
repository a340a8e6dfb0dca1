/*
 * Reads and writes RestoreCarRequest as a JSON object with one vehiclePlate string. fromJson skips
 * every other key and its value, keeps the last vehiclePlate seen, and throws if that key held
 * null or never appeared. toJson writes the single key and requires a non-null request.
 */
package ru.syredex.android.policy.form.entity.restorecar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestoreCarRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RestoreCarRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vehiclePlate")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "vehiclePlate")

    /**
     * Capacity 39 covers the 21-character prefix, the 17 characters of RestoreCarRequest and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RestoreCarRequest").append(')') }

    override fun fromJson(reader: JsonReader): RestoreCarRequest {
        var vehiclePlate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null here means the key was present with JSON null, which is reported as
                // unexpectedNull, apart from an absent key below.
                0 -> vehiclePlate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "vehiclePlate", "vehiclePlate", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RestoreCarRequest(
            vehiclePlate = vehiclePlate ?: throw Util.missingProperty("vehiclePlate",
                "vehiclePlate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RestoreCarRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehiclePlate")
        stringAdapter.toJson(writer, value.vehiclePlate)
        writer.endObject()
    }
}
