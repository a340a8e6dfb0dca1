/*
 * Reads and writes StoriesBlockWidget as a JSON object whose items field is a list of
 * GridWidgetItem. Each element is handled by whatever adapter Moshi holds for that interface. The
 * items key must be present and non-null, and other keys are skipped.
 */
package ru.syredex.android.feed.widget.stories

import unnamed.GridWidgetItem
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

internal class StoriesBlockWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<StoriesBlockWidget>() {
    private val options = JsonReader.Options.of("items")
    /**
     * Built once from the parameterized List<GridWidgetItem> type, so decoding each element
     * follows the registered GridWidgetItem adapter.
     */
    private val listAdapter: JsonAdapter<List<GridWidgetItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, GridWidgetItem::class.java),
        emptySet(),
        "items",
    )

    override fun fromJson(reader: JsonReader): StoriesBlockWidget {
        var items: List<GridWidgetItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null items value throws right away, and if items repeats, the later list
                // replaces the earlier one.
                0 -> items = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without items, such as {}, fails here instead of yielding an empty block.
        return StoriesBlockWidget(items ?: throw Util.missingProperty("items", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value: StoriesBlockWidget?) {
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
