/*
 * Reads and writes BottomCornersWidget as a JSON object that carries no fields.
 */
package ru.syredex.android.taxes.add.v1.viewholders.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BottomCornersWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<BottomCornersWidget>() {
    /**
     * No names are listed, so selectName returns -1 for every key, and fromJson skips all content
     * and returns a fresh instance even for a non-empty object.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): BottomCornersWidget {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BottomCornersWidget()
    }

    override fun toJson(writer: JsonWriter, value: BottomCornersWidget?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Output is always the empty object {} because the type holds no state.
        writer.beginObject()
        writer.endObject()
    }

    /**
     * Capacity 41 is exact: 21 prefix characters, 19 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BottomCornersWidget").append(')') }
}
