/*
 * Maps the StatusLabel of a plate entry to and from a JSON object with the keys text and
 * backgroundColor. fromJson reads the keys in any order and skips unknown ones, and toJson writes
 * both keys in a fixed order.
 */
package ru.syredex.android.feed.widget.osago

import ru.syredex.android.feed.widget.base.WidgetText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OsagoPolicyItemLiteWidget_StatusLabelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OsagoPolicyItemLiteWidget.StatusLabel>() {
    /**
     * Index 0 is text and index 1 is backgroundColor, the numbers the when branches check.
     */
    val options: JsonReader.Options = JsonReader.Options.of("text", "backgroundColor")
    val nullableWidgetTextAdapter: JsonAdapter<WidgetText?> = moshi.adapter(WidgetText::class.java, emptySet(), "text")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    override fun fromJson(reader: JsonReader): OsagoPolicyItemLiteWidget.StatusLabel? {
        var text: WidgetText? = null
        var backgroundColor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated text key is parsed again, and the last value is kept.
                0 -> text = nullableWidgetTextAdapter.fromJson(reader)
                1 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // -1 means the name was not consumed, so skipName must come before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OsagoPolicyItemLiteWidget.StatusLabel(
            text = text,
            backgroundColor = backgroundColor
        )
    }

    override fun toJson(writer: JsonWriter, value: OsagoPolicyItemLiteWidget.StatusLabel?) {
        // A null value throws; wrap with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableWidgetTextAdapter.toJson(writer, value.text)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 + 37 + 1 = 59 characters.
        return buildString(59) {
            append("GeneratedJsonAdapter(")
            append("OsagoPolicyItemLiteWidget.StatusLabel")
            append(')') 
        }
    }
}
