/*
 * Converts SimpleScreenHeaderWidget to and from a JSON object with the keys title, subtitle and
 * icon. One String adapter from Moshi serves all three fields. fromJson collects the values in
 * locals while it scans the keys, then builds the widget once endObject has consumed the closing
 * brace.
 */
package ru.syredex.android.taxes.add.v1.viewholders.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

/** @see SimpleScreenHeaderWidget */
class SimpleScreenHeaderWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleScreenHeaderWidget>() {

    val options: JsonReader.Options = JsonReader.Options.of(
            "title",
            "subtitle",
            "icon")

    val stringAdapter: JsonAdapter<String?> = moshi
            .adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): SimpleScreenHeaderWidget? {
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        var icon: String? = null

        // hasNext turns false at the object's closing brace, and keys can come in any order. For
        // example, {"icon":"i","title":"t"} gives title t, subtitle null and icon i.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                2 -> icon = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SimpleScreenHeaderWidget(
                title = title,
                subtitle = subtitle,
                icon = icon)
    }

    override fun toJson(writer: JsonWriter, value: SimpleScreenHeaderWidget?) {
        // fromJson never returns null, and beginObject fails on a JSON null, so nullable use in
        // either direction has to go through nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SimpleScreenHeaderWidget)"
}
