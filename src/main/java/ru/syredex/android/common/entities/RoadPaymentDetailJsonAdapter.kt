/*
 * Reads and writes a RoadPaymentDetail as a JSON object with string keys "key" and "value", both
 * through one shared String adapter. fromJson collects the two fields while scanning, ignores
 * other names and builds the detail after endObject. toJson writes both keys in a fixed order and
 * rejects null input.
 */
package ru.syredex.android.common.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RoadPaymentDetailJsonAdapter(moshi: Moshi) : JsonAdapter<RoadPaymentDetail>() {

    /**
     * The position in this list is the index selectName returns: 0 for key and 1 for value.
     */
    private val options = JsonReader.Options.of(
            "key",
            "value"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): RoadPaymentDetail {
        var key: String? = null
        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
                // An explicit JSON null throws, and the error names the property value_.
                1 -> value = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("value_", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName then skipValue drops both halves of an unknown entry, so the loop
                    // resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RoadPaymentDetail(
                key = key ?: throw missingProperty("key", "key", reader),
                value = value ?: throw missingProperty("value_", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RoadPaymentDetail?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.apply {
            beginObject()
            name("key")
            stringAdapter.toJson(writer, value.key)
            name("value")
            stringAdapter.toJson(writer, value.value)
            endObject()
        }
    }

    override fun toString() = "GeneratedJsonAdapter(RoadPaymentDetail)"
}
