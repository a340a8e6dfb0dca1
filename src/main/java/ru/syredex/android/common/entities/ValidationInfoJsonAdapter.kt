/*
 * Reads and writes ValidationInfo as a JSON object whose only known key is "vehiclePlate". The
 * list goes through a Moshi List<String> adapter, and every other key is skipped.
 */
package ru.syredex.android.common.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ValidationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ValidationInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vehiclePlate")

    private val vehiclePlateAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                    "vehiclePlate")

    override fun toString(): String = "GeneratedJsonAdapter(ValidationInfo)"

    override fun fromJson(reader: JsonReader): ValidationInfo {
        var vehiclePlate: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here. An absent key and an explicit JSON null both leave
                // vehiclePlate null, so fromJson never fails because this field is missing.
                0 -> vehiclePlate = vehiclePlateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidationInfo(
                vehiclePlate = vehiclePlate
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidationInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehiclePlate")
        // A null list still goes through the list adapter after its name is written.
        vehiclePlateAdapter.toJson(writer, value.vehiclePlate)
        writer.endObject()
    }
}
