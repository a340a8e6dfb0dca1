/*
 * Reads and writes EmptyWidget as a JSON object with no recognized keys. Reading walks through and
 * discards every member, then builds a fresh instance, and writing always emits an empty object.
 */
package ru.syredex.android.feed.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmptyWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<EmptyWidget>() {

    /**
     * No names are listed, so selectName never matches and every key falls to the skipping branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): EmptyWidget {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                else -> {
                    // selectName leaves an unmatched name unconsumed, so the name has to be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EmptyWidget()
    }

    override fun toJson(writer: JsonWriter, value_: EmptyWidget?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * The capacity of 33 is the exact length of the result: 21 for the prefix, 11 for EmptyWidget
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("EmptyWidget")
        append(')')
    }
}
