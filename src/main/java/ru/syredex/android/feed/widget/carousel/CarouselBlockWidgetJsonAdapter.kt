/*
 * Converts CarouselBlockWidget to and from a JSON object whose only recognized field is the array
 * items. fromJson hands the array to a List<GridWidgetItem> adapter obtained from Moshi and
 * ignores other names. It rejects a null or missing array. toJson writes the list back through
 * that same adapter.
 */
package ru.syredex.android.feed.widget.carousel

import unnamed.GridWidgetItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Logger3
import com.squareup.moshi.Types

class CarouselBlockWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselBlockWidget>() {

    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * How each element is decoded depends entirely on the adapter this Moshi instance supplies for
     * List<GridWidgetItem>.
     */
    private val listAdapter: JsonAdapter<List<GridWidgetItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GridWidgetItem::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): CarouselBlockWidget {
        var items: List<GridWidgetItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array [] passes and gives an empty items list; a null array throws
                // here.
                0 -> items = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached only when the object had no items key, e.g. {}.
        if (items == null) {
            throw Util.missingProperty("items", "items", reader)
        }
        return CarouselBlockWidget(items)
    }

    override fun toJson(writer: JsonWriter, value: CarouselBlockWidget?) {
        if (value != null) {
            writer.beginObject()
            writer.name("items")
            listAdapter.toJson(writer, value.items)
            writer.endObject()
            return
        }
        Logger3.reportNullValue("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // 41 equals 21 prefix characters, 19 for the class name and 1 for the closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("CarouselBlockWidget").append(')')
        }
    }
}
