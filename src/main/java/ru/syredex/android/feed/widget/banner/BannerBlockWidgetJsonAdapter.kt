/*
 * Reads and writes BannerBlockWidget as an object with a required items array. Each element is
 * decoded through the adapter Moshi supplies for GridWidgetItem. A null items value fails
 * immediately, a missing one fails after the object ends, and any other key is skipped.
 */
package ru.syredex.android.feed.widget.banner

import unnamed.GridWidgetItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BannerBlockWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<BannerBlockWidget>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("items")

    /**
     * The type is built as a parameterized List<GridWidgetItem> so that the element type reaches
     * Moshi; the raw List class alone would carry no element type.
     */
    private val listOfWidgetAdapter: JsonAdapter<List<GridWidgetItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, GridWidgetItem::class.java),
        emptySet(),
        "items"
    )

    override fun fromJson(reader: JsonReader): BannerBlockWidget {
        var items: List<GridWidgetItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and yields an empty list, which
                // BannerBlockWidget.isValid treats as valid.
                0 -> items = listOfWidgetAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check happens only after endObject, so an object without items is fully consumed
        // before the failure is raised.
        return BannerBlockWidget(items = items ?: throw Util.missingProperty("items", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value_: BannerBlockWidget?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfWidgetAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * 39 = 21 for the prefix + 17 for BannerBlockWidget + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("BannerBlockWidget")
        append(')')
    }
}
