/*
 * Converts ButtonWidget to and from JSON through one String adapter shared by all three keys.
 * fromJson collects values into locals while it scans the object and builds the widget after
 * endObject. Missing keys leave nulls, and a key seen twice keeps its last value.
 */
package ru.syredex.android.taxes.add.v1.viewholders.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ButtonWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonWidget>() {
    /**
     * selectName returns indexes 0 to 2 in this order, and those indexes pick the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "idForClick", "color")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ButtonWidget {
        var title: String? = null
        var idForClick: String? = null
        var color: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                }

                1 -> {
                    idForClick = stringAdapter.fromJson(reader)
                }

                2 -> {
                    color = stringAdapter.fromJson(reader)
                }

                -1 -> {
                    // On -1 the unmatched name is still pending, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ButtonWidget(title, idForClick, color)
    }

    override fun toJson(writer: JsonWriter, value: ButtonWidget?) {
        // A null top-level value is rejected here; callers that need null support wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("idForClick")
        stringAdapter.toJson(writer, value.idForClick)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.endObject()
    }

    /**
     * Capacity 34 covers 21 prefix characters, 12 for ButtonWidget and the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ButtonWidget").append(')') }
}
