/*
 * Converts DeleteCarRequest to and from a JSON object with a single "vehiclePlate" string field.
 * The options table matches field names while reading, and the String adapter reads and writes the
 * value.
 */
package ru.syredex.android.osago.settings.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class DeleteCarRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteCarRequest>() {

    private val options = JsonReader.Options.of("vehiclePlate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "vehiclePlate")

    /**
     * Unknown keys are skipped, an explicit null plate throws unexpectedNull, and a missing plate
     * key throws missingProperty after the object is closed.
     */
    override fun fromJson(reader: JsonReader): DeleteCarRequest {
        var vehiclePlate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> vehiclePlate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                    "vehiclePlate",
                    "vehiclePlate",
                    reader
                )
            }
        }
        reader.endObject()
        return DeleteCarRequest(vehiclePlate ?: throw Util.missingProperty(
            "vehiclePlate",
            "vehiclePlate",
            reader
        ))
    }

    override fun toJson(writer: JsonWriter, request: DeleteCarRequest?) {
        // A null request is rejected here instead of being written as JSON null; callers needing
        // nulls must wrap the adapter with nullSafe().
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("vehiclePlate")
        stringAdapter.toJson(writer, request.vehiclePlate)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"DeleteCarRequest"})"
}
