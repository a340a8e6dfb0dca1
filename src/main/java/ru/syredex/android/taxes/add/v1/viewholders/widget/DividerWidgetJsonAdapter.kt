/*
 * Converts DividerWidget to and from JSON with a String adapter for variant and color and a
 * separate Integer adapter for size. fromJson gathers values into locals, skips unknown keys and
 * builds the object after endObject. toJson writes the three keys in the fixed order variant,
 * size, color.
 */
package ru.syredex.android.taxes.add.v1.viewholders.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DividerWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<DividerWidget>() {
    private val options: JsonReader.Options = JsonReader.Options.of("variant", "size", "color")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "variant")
    /**
     * javaObjectType asks for the boxed Integer rather than the primitive int, so the adapter
     * matches the nullable Int? property.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "size")

    override fun fromJson(reader: JsonReader): DividerWidget {
        var variant: String? = null
        var size: Int? = null
        var color: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch indexes mirror the Options order: 0 is variant, 1 is size and 2 is color. A
            // key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    variant = stringAdapter.fromJson(reader)
                }

                1 -> {
                    size = integerAdapter.fromJson(reader)
                }

                2 -> {
                    color = stringAdapter.fromJson(reader)
                }

                -1 -> {
                    // The unmatched name must be consumed before its value, or the reader would be
                    // left mid-entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DividerWidget(variant, size, color)
    }

    override fun toJson(writer: JsonWriter, value: DividerWidget?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject()
        writer.name("variant")
        stringAdapter.toJson(writer, value.variant)
        writer.name("size")
        integerAdapter.toJson(writer, value.size)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.endObject()
    }

    /**
     * Capacity 35 equals 21 prefix characters plus 13 for DividerWidget plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DividerWidget").append(')') }
}
