package ru.syredex.android.feed.widget.stories

import unnamed.GridWidgetItem
import com.squareup.moshi.internal.Util as pjc
import com.squareup.moshi.JsonAdapter as q36
import com.squareup.moshi.JsonReader as r46
import com.squareup.moshi.Moshi as s27
import com.squareup.moshi.JsonWriter as x46
import com.squareup.moshi.Types as y9c

internal class StoriesBlockWidgetJsonAdapter(moshi: s27) : q36<StoriesBlockWidget>() {
    private val options = r46.Options.of("items")
    private val listAdapter: q36<List<GridWidgetItem>> = moshi.adapter(
        y9c.newParameterizedType(List::class.java, GridWidgetItem::class.java),
        emptySet(),
        "items",
    )

    override fun fromJson(reader: r46): StoriesBlockWidget {
        var items: List<GridWidgetItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null list throws here, and a missing key throws below, so items is
                // never null.
                0 -> items = listAdapter.fromJson(reader) ?: throw pjc.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with null only when the items key was absent.
        return StoriesBlockWidget(items ?: throw pjc.missingProperty("items", "items", reader))
    }

    override fun toJson(writer: x46, value: StoriesBlockWidget?) {
        // Null values are refused; the message points callers to nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(StoriesBlockWidget)"
}
