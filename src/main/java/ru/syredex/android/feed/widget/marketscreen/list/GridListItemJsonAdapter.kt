/*
 * Converts GridListItem to and from a JSON object with keys "title", "subtitle" and "icon". All
 * three are nullable and none is required, so fromJson raises no missing-property error. It fails
 * only when the reader rejects the input, such as an object or array where a string is expected.
 * One String adapter handles every field, and toJson writes the names in a fixed order.
 */
package ru.syredex.android.feed.widget.marketscreen.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GridListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GridListItem>() {

    private val options: Options = Options.of("title", "subtitle", "icon")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): GridListItem {
        var title: String? = null
        var subtitle: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"title":"A","extra":1,"title":"B"}, the unknown key is skipped and the
                // second title overwrites the first, giving title "B" with subtitle and icon null.
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                2 -> icon = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GridListItem(
            title = title,
            subtitle = subtitle,
            icon = icon
        )
    }

    override fun toJson(writer: JsonWriter, value: GridListItem?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GridListItem)"
}
