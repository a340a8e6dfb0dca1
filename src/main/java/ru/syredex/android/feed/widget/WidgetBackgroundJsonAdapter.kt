/*
 * Maps WidgetBackground to a JSON object with two keys. Both keys are optional when reading and
 * are always written. One nullable String adapter serves both fields, and the index returned by
 * selectName decides which local variable receives the value.
 */
package ru.syredex.android.feed.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WidgetBackgroundJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetBackground>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("color1", "color2")

    /**
     * One adapter is shared by both color fields; the name color1 passed here serves only to
     * describe a failed lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "color1")

    override fun fromJson(reader: JsonReader): WidgetBackground {
        var color1: String? = null
        var color2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is color1 and 1 is color2, following the order given to Options.of; for
            // example, {"color2":"x"} gives color1 = null and color2 = x.
            when (reader.selectName(options)) {
                0 -> color1 = stringAdapter.fromJson(reader)
                1 -> color2 = stringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears twice keeps only its last value, because each match overwrites the
        // local variable.
        return WidgetBackground(color1 = color1, color2 = color2)
    }

    override fun toJson(writer: JsonWriter, value_: WidgetBackground?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color1")
        stringAdapter.toJson(writer, value_.color1)
        writer.name("color2")
        stringAdapter.toJson(writer, value_.color2)
        writer.endObject()
    }

    /**
     * 38 = 21 for the prefix + 16 for WidgetBackground + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("WidgetBackground")
        append(')')
    }
}
