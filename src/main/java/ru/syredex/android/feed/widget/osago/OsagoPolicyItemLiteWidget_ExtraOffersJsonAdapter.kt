/*
 * Maps the ExtraOffers part of the policy widget to and from a JSON object with the keys text and
 * backgroundColor. fromJson scans the keys once, keeps the last value seen for each known key and
 * skips the rest. toJson writes both keys in a fixed order.
 */
package ru.syredex.android.feed.widget.osago

import ru.syredex.android.feed.widget.base.WidgetText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OsagoPolicyItemLiteWidget_ExtraOffersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OsagoPolicyItemLiteWidget.ExtraOffers>() {
    /**
     * Index 0 selects text and index 1 selects backgroundColor in the when below.
     */
    val options: JsonReader.Options = JsonReader.Options.of("text", "backgroundColor")
    val nullableWidgetTextAdapter: JsonAdapter<WidgetText?> = moshi.adapter(WidgetText::class.java, emptySet(), "text")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    override fun fromJson(reader: JsonReader): OsagoPolicyItemLiteWidget.ExtraOffers? {
        var text: WidgetText? = null
        var backgroundColor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = nullableWidgetTextAdapter.fromJson(reader)
                // backgroundColor is kept as the raw string; nothing here parses or checks it.
                1 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is left in the reader, so it is skipped first and its
                    // value after it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OsagoPolicyItemLiteWidget.ExtraOffers(
            text = text,
            backgroundColor = backgroundColor
        )
    }

    override fun toJson(writer: JsonWriter, value: OsagoPolicyItemLiteWidget.ExtraOffers?) {
        // Rejects null; write nullable values through nullSafe().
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
        // 21 + 37 + 1 characters gives the capacity of 59.
        return buildString(59) {
            append("GeneratedJsonAdapter(")
            append("OsagoPolicyItemLiteWidget.ExtraOffers")
            append(')') 
        }
    }
}
