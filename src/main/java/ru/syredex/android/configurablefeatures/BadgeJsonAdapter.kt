/*
 * Reads and writes Badge as a JSON object with the keys text, background_color and text_color.
 * fromJson collects each value into a local and skips unknown keys. It builds the Badge only after
 * the object closes, so a missing key is reported at the end. toJson writes all three keys in a
 * fixed order.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BadgeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Badge>() {
    /**
     * selectName returns the index of the matching name in this list, so this order fixes the when
     * branches: 0 is text, 1 is background_color and 2 is text_color.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "background_color", "text_color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): Badge {
        var text: String? = null
        var backgroundColor: String? = null
        var textColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a key appears twice, the last value wins. An explicit null throws a
                    // JsonDataException at once instead of leaving the field unset.
                    text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
                }

                1 -> {
                    backgroundColor = stringAdapter.fromJson(reader) ?: throw unexpectedNull("backgroundColor", "background_color", reader)
                }

                2 -> {
                    textColor = stringAdapter.fromJson(reader) ?: throw unexpectedNull("textColor", "text_color", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"text":"New","text_color":"x"} gets through the loop and then fails here
        // on background_color.
        return Badge(
            text = text ?: throw missingProperty("text", "text", reader),
            backgroundColor = backgroundColor ?: throw missingProperty("backgroundColor", "background_color", reader),
            textColor = textColor ?: throw missingProperty("textColor", "text_color", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Badge?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("text")
            stringAdapter.toJson(writer, value.text)
            writer.name("background_color")
            stringAdapter.toJson(writer, value.backgroundColor)
            writer.name("text_color")
            stringAdapter.toJson(writer, value.textColor)
            writer.endObject()
        }
    }

    /**
     * 27 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(Badge)")
    }
}
