/*
 * Maps the PolicyOfferLite block of a plate entry to and from a JSON object with the keys image,
 * text, backgroundColor and arrowColor. Three of the four keys hold plain strings and share one
 * String adapter; text uses the WidgetText adapter from Moshi. fromJson gathers the values in any
 * key order, and toJson writes them in the table's order.
 */
package ru.syredex.android.feed.widget.osago

import ru.syredex.android.feed.widget.base.WidgetText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OsagoPolicyItemLiteWidget_PolicyOfferLiteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OsagoPolicyItemLiteWidget.PolicyOfferLite>() {
    /**
     * Positions 0 to 3 are the branch numbers in fromJson: 0 is image, 1 is text, 2 is
     * backgroundColor and 3 is arrowColor.
     */
    val options: JsonReader.Options = JsonReader.Options.of("image", "text", "backgroundColor", "arrowColor")
    /**
     * This one adapter is labeled "image" but also reads and writes backgroundColor and
     * arrowColor.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image")
    val nullableWidgetTextAdapter: JsonAdapter<WidgetText?> = moshi.adapter(WidgetText::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): OsagoPolicyItemLiteWidget.PolicyOfferLite? {
        var image: String? = null
        var text: WidgetText? = null
        var backgroundColor: String? = null
        var arrowColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = nullableStringAdapter.fromJson(reader)
                1 -> text = nullableWidgetTextAdapter.fromJson(reader)
                2 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                // A later duplicate arrowColor key replaces the earlier value.
                3 -> arrowColor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name must be consumed before its value can be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OsagoPolicyItemLiteWidget.PolicyOfferLite(
            image = image,
            text = text,
            backgroundColor = backgroundColor,
            arrowColor = arrowColor
        )
    }

    override fun toJson(writer: JsonWriter, value: OsagoPolicyItemLiteWidget.PolicyOfferLite?) {
        // Throws on null; nullSafe() gives a null-tolerant wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("text")
        nullableWidgetTextAdapter.toJson(writer, value.text)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("arrowColor")
        nullableStringAdapter.toJson(writer, value.arrowColor)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 + 41 + 1 = 63, the exact capacity needed.
        return buildString(63) {
            append("GeneratedJsonAdapter(")
            append("OsagoPolicyItemLiteWidget.PolicyOfferLite")
            append(')') 
        }
    }
}
