/*
 * Converts ItemWidget to and from a JSON object with the string keys title, subtitle, clickId and
 * leftIcon. fromJson reads the keys in any order through one shared String adapter and builds the
 * object only after the closing brace. toJson writes all four keys back in a fixed order.
 */
package ru.syredex.android.taxes.add.v1.viewholders.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

/** @see ItemWidget */
class ItemWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<ItemWidget>() {

    val options: JsonReader.Options = JsonReader.Options.of(
            "title",
            "subtitle",
            "clickId",
            "leftIcon")

    val stringAdapter: JsonAdapter<String?> = moshi
            .adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ItemWidget? {
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        var clickId: String? = null
        var leftIcon: String? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 if the key is unknown. For
            // example, {"title":"A","x":1,"title":"B"} gives title B and leaves the other fields
            // null, because a later key overwrites an earlier one and missing keys stay null.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                2 -> clickId = stringAdapter.fromJson(reader)
                3 -> leftIcon = stringAdapter.fromJson(reader)
                -1 -> {
                    // A -1 from selectName leaves the name unread, so both the name and its value
                    // must be skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ItemWidget(
                title = title,
                subtitle = subtitle,
                clickId = clickId,
                leftIcon = leftIcon)
    }

    override fun toJson(writer: JsonWriter, value: ItemWidget?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("clickId")
        stringAdapter.toJson(writer, value.clickId)
        writer.name("leftIcon")
        stringAdapter.toJson(writer, value.leftIcon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ItemWidget)"
}
