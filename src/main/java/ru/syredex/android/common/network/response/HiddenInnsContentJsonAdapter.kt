/*
 * Reads and writes HiddenInnsContent with Moshi's streaming API. All four fields are nullable and
 * have no defaults, so fromJson simply collects whatever values appear and passes them straight to
 * the constructor, without a mask or a reflective path. toJson writes the four fields back under
 * the same names.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HiddenInnsContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HiddenInnsContent>() {
    /**
     * The order of these names sets the indexes matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "image",
        "buttonCaption")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * Never fails for a missing key, because absent fields stay null. If a key repeats, its later
     * value wins. Unknown keys are skipped with their values.
     */
    override fun fromJson(reader: JsonReader): HiddenInnsContent {
        var title: String? = null
        var subtitle: String? = null
        var image: String? = null
        var buttonCaption: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    image = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    buttonCaption = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HiddenInnsContent(
             title,
             subtitle,
             image,
             buttonCaption
        )
    }

    /**
     * A null value throws, so callers that may pass null need the nullSafe wrapper. Null fields
     * are handed to the string adapter as null.
     */
    override fun toJson(writer: JsonWriter, value_: HiddenInnsContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("buttonCaption")
        nullableStringAdapter.toJson(writer, value_.buttonCaption)
        writer.endObject()
    }

    /**
     * The 39 is only a starting capacity for the builder.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("HiddenInnsContent")
        append(')')
    }
}
