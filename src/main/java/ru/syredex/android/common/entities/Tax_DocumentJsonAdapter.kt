/*
 * Converts a Tax.Document to and from a JSON object with two keys, "type" and "number", and hands
 * each value to an adapter taken from the Moshi instance at construction. Reading fills two local
 * slots in whatever order the keys arrive, and builds the document only after the object closes.
 * Writing emits both keys in a fixed order.
 */
package ru.syredex.android.common.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Tax_DocumentJsonAdapter(moshi: Moshi) : JsonAdapter<Tax.Document>() {
    /**
     * Each name's position is the index that selectName returns: 0 for "type" and 1 for "number".
     * The branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "number")

    private val typeAdapter: JsonAdapter<Tax.Document.Type> = moshi.adapter(Tax.Document.Type::class.java,
            emptySet(), "type")

    private val numberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "number")

    override fun toString(): String = "GeneratedJsonAdapter(Tax.Document)"

    override fun fromJson(reader: JsonReader): Tax.Document {
        var type: Tax.Document.Type? = null
        var number: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here at once. An absent key is caught only
                // after endObject. A repeated key overwrites the earlier value.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> number = numberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                        "number", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Tax.Document(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                number = number ?: throw Util.missingProperty("number", "number", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Tax.Document?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("number")
        numberAdapter.toJson(writer, value.number)
        writer.endObject()
    }
}
