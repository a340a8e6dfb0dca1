/*
 * Moshi adapter that reads and writes InfoHorizontalBlockWidget as an object with one items key.
 * The list is handled by an adapter that Moshi resolves for List<GridWidgetItem>, so how each
 * element is decoded depends on the adapter this Moshi instance has for GridWidgetItem. Unknown
 * keys are skipped, and items is required and may not be null.
 */
package ru.syredex.android.feed.widget.info.horizontal

import unnamed.GridWidgetItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
internal class InfoHorizontalBlockWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<InfoHorizontalBlockWidget>() {

    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Resolved once, when this adapter is constructed, so a Moshi instance that cannot supply an
     * adapter for this list type fails at construction rather than on the first parse.
     */
    private val listAdapter: JsonAdapter<List<GridWidgetItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, GridWidgetItem::class.java),
        emptySet(),
        "items"
    )

    override fun toString(): String = "GeneratedJsonAdapter(InfoHorizontalBlockWidget)"

    override fun fromJson(reader: JsonReader): InfoHorizontalBlockWidget {
        var items: List<GridWidgetItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Only index 0 (items) or -1 (an unknown name) can come back, because options holds a
            // single name.
            when (reader.selectName(options)) {
                - 1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null list value fails at once, and the error carries the reader's current
                // path.
                0 -> items = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
            }
        }

        reader.endObject()

        // The list is passed through as decoded; an empty JSON array gives an empty items list,
        // and isValid is not consulted here.
        return InfoHorizontalBlockWidget(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InfoHorizontalBlockWidget?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("items")
        listAdapter.toJson(writer, value.items)

        writer.endObject()
    }
}
