/*
 * Converts UpdateWidgetResponse to and from a JSON object with a single widget key. The nested
 * value is passed to whatever adapter the Moshi instance supplies for GridWidgetItem. Unknown keys
 * are skipped, and a missing key leaves widget null.
 */
package ru.syredex.android.feed.widget

import unnamed.GridWidgetItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateWidgetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateWidgetResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("widget")

    /**
     * This adapter is looked up once, when the class is constructed, so the Moshi instance must
     * already be able to resolve GridWidgetItem at that point.
     */
    private val widgetAdapter: JsonAdapter<GridWidgetItem?> =
        moshi.adapter(GridWidgetItem::class.java, emptySet(), "widget")

    override fun fromJson(reader: JsonReader): UpdateWidgetResponse {
        var widget: GridWidgetItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears more than once, the last value wins; an explicit null is kept
                // because the field is nullable.
                0 -> widget = widgetAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateWidgetResponse(widget = widget)
    }

    override fun toJson(writer: JsonWriter, value_: UpdateWidgetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when widget is null; what gets written then depends on
        // widgetAdapter.
        writer.name("widget")
        widgetAdapter.toJson(writer, value_.widget)
        writer.endObject()
    }

    /**
     * 42 = 21 for the prefix + 20 for UpdateWidgetResponse + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("UpdateWidgetResponse")
        append(')')
    }
}
