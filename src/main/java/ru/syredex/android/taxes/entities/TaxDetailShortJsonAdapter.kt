/*
 * Converts TaxDetailShort to and from a JSON object with keys title and value, reading and writing
 * both through one string adapter from the Moshi instance. Both properties are required and have
 * no defaults, so the constructor is called directly.
 */
package ru.syredex.android.taxes.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaxDetailShortJsonAdapter(moshi: Moshi) : JsonAdapter<TaxDetailShort>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "value"
    )

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    override fun fromJson(reader: JsonReader): TaxDetailShort {
        var title: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for title, 1 for value and -1 for any other key, which is skipped
            // along with its value.
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    // An explicit JSON null fails here, while an absent key fails later as a
                    // missing property.
                    if (title == null) {
                        throw Util.unexpectedNull(
                            "title", "title", reader
                        )
                    }
                }

                1 -> {
                    value = titleAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull(
                            "value_", "value", reader
                        )
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, it keeps its last value, because each read overwrites the local.
        return TaxDetailShort(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            value = value ?: throw Util.missingProperty("value_", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TaxDetailShort?) {
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("value")
        titleAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the built string.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TaxDetailShort").append(')')
    }
}
