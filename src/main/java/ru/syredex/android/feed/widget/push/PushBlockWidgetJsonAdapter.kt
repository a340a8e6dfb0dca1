/*
 * Reads and writes PushBlockWidget as a JSON object whose one key, items, holds a list of
 * GridWidgetItem. The list is decoded by whatever adapter the given Moshi returns for
 * List<GridWidgetItem>, so that adapter decides the concrete type of each element. A missing or
 * null items key throws, and other keys are skipped.
 */
package ru.syredex.android.feed.widget.push

import unnamed.GridWidgetItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PushBlockWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushBlockWidget>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Built once from a parameterized List type, because a raw List class would lose the element
     * type needed to pick the element adapter.
     */
    private val itemsAdapter: JsonAdapter<List<GridWidgetItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GridWidgetItem::class.java),
            emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(PushBlockWidget)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PushBlockWidget {
        var items: List<GridWidgetItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                    "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must follow the loop so that this object is fully consumed before the caller reads the
        // next value.
        reader.endObject()
        return PushBlockWidget(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PushBlockWidget?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
