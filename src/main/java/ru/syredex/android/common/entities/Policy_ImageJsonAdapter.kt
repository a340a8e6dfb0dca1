/*
 * Reads and writes a Policy.Image as a JSON object with keys "id" and "imageUrl", passing the
 * values to Moshi's Long and String adapters. fromJson gathers both fields in nullable locals
 * while scanning the object and builds the Image once the object is closed. toJson writes the two
 * keys in a fixed order.
 */
package ru.syredex.android.common.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Policy_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Policy.Image>() {

    /**
     * selectName returns the position in this list, so 0 is id and 1 is imageUrl, and the when
     * branches depend on this order.
     */
    private val options = JsonReader.Options.of(
            "id",
            "imageUrl"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): Policy.Image {
        var id: Long? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                // The JSON key imageUrl fills the property url, and an explicit null throws here.
                1 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "imageUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appears in the object leaves its local null and throws a
        // missing-property error.
        return Policy.Image(
                id = id ?: throw missingProperty("id", "id", reader),
                url = url ?: throw missingProperty("url", "imageUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Policy.Image?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.apply {
            beginObject()
            name("id")
            longAdapter.toJson(writer, value.id)
            name("imageUrl")
            stringAdapter.toJson(writer, value.url)
            endObject()
        }
    }
    override fun toString() = "GeneratedJsonAdapter(Policy.Image)"
}
