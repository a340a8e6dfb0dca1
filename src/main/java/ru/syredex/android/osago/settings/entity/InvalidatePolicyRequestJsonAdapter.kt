/*
 * Converts InvalidatePolicyRequest to and from a JSON object with one string field, policyNumber,
 * through the String adapter that Moshi supplies. Reading skips unknown names and fails when the
 * field is null or absent, while writing refuses a null request.
 */
package ru.syredex.android.osago.settings.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvalidatePolicyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<InvalidatePolicyRequest>() {
    /**
     * Index 0 of these options is policyNumber, the value selectName returns in fromJson for that
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("policyNumber")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "policyNumber")
    /**
     * 45 is the exact length of "GeneratedJsonAdapter(InvalidatePolicyRequest)": 21 + 23 + 1
     * characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("InvalidatePolicyRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): InvalidatePolicyRequest {
        var policyNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit JSON null throws
                // here.
                0 -> policyNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "policyNumber", "policyNumber",
                            reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when the object ended without the policyNumber key.
        return InvalidatePolicyRequest(
            policyNumber = policyNumber ?: throw Util.missingProperty(
                "policyNumber", "policyNumber", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: InvalidatePolicyRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("policyNumber")
        stringAdapter.toJson(writer, value.policyNumber)
        writer.endObject()
    }
}
