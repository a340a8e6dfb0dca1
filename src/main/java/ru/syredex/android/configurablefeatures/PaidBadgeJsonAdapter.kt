/*
 * Parses and writes PaidBadge JSON, where all three fields are required and non-null. fromJson
 * reads the keys in any order and skips unknown ones. It fails as soon as a known key holds JSON
 * null, then after the object ends it fails on any key that never appeared. It checks text first,
 * then background_color, then text_color, so only the first missing one is reported.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class PaidBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<PaidBadge>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "background_color", "text_color")

    /**
     * One String adapter serves all three fields; "text" only names it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "text"
    )

    override fun fromJson(reader: JsonReader): PaidBadge {
        reader.beginObject()
        var text: String? = null
        var backgroundColor: String? = null
        var textColor: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, unlike an absent key,
                // which is caught after endObject.
                0 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "text",
                    "text", reader
                )
                1 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "backgroundColor",
                    "background_color", reader
                )
                2 -> textColor = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "textColor",
                    "text_color", reader
                )
            }
        }
        reader.endObject()
        // Checked after endObject so a missing key is told apart from a null value.
        if (text == null) {
            throw missingProperty("text", "text", reader)
        }
        if (backgroundColor == null) {
            throw missingProperty("backgroundColor", "background_color", reader)
        }
        if (textColor == null) {
            throw missingProperty("textColor", "text_color", reader)
        }
        return PaidBadge(
            text,
            backgroundColor,
            textColor
        )
    }

    override fun toJson(writer: JsonWriter, value: PaidBadge?) {
        if (value == null) {
            // A null badge throws rather than writing null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("background_color")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("text_color")
        stringAdapter.toJson(writer, value.textColor)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is only the builder's starting capacity.
        return StringBuilder(31)
            .append("GeneratedJsonAdapter(")
            .append("PaidBadge")
            .append(')')
            .toString()
    }
}
