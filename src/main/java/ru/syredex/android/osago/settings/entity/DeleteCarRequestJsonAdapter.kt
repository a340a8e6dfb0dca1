package ru.syredex.android.osago.settings.entity

import com.squareup.moshi.JsonAdapter as h_2
import com.squareup.moshi.JsonReader as m
import com.squareup.moshi.JsonWriter as q_2
import com.squareup.moshi.Moshi as t_2

import com.squareup.moshi.internal.Util as b_2

/**
 * Reads and writes an object with the single key vehiclePlate and no default value.
 */
class DeleteCarRequestJsonAdapter(moshi: t_2) : h_2<DeleteCarRequest>() {

    private val options = m.Options.of("vehiclePlate")

    private val stringAdapter: h_2<String> = moshi.adapter(String::class.java, emptySet(), "vehiclePlate")

    override fun fromJson(reader: m): DeleteCarRequest {
        var vehiclePlate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch 0 stands for the one name given to options; other keys are skipped.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit null is rejected here, apart from a missing key.
                0 -> vehiclePlate = stringAdapter.fromJson(reader)
                    ?: throw b_2.unexpectedNull(
                    "vehiclePlate",
                    "vehiclePlate",
                    reader
                )
            }
        }
        reader.endObject()
        // A missing key throws here, after the whole object is read.
        return DeleteCarRequest(vehiclePlate ?: throw b_2.missingProperty(
            "vehiclePlate",
            "vehiclePlate",
            reader
        ))
    }

    /**
     * Null requests are rejected rather than written as JSON null.
     */
    override fun toJson(writer: q_2, request: DeleteCarRequest?) {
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
