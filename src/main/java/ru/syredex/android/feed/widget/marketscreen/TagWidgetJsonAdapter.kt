/*
 * Converts TagWidget to and from a JSON object keyed "icon", "backgroundColor" and "text".
 * fromJson accepts the keys in any order, keeps the last value of a repeated key and builds the
 * widget only after the object closes. toJson writes the three keys in a fixed order. Both strings
 * share one nullable adapter, and text goes through the WidgetText adapter from the same Moshi
 * instance.
 */
package ru.syredex.android.feed.widget.marketscreen

import ru.syredex.android.feed.widget.base.WidgetText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TagWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagWidget>() {

    private val options: Options = Options.of("icon", "backgroundColor", "text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "iconUrl")

    private val widgetTextAdapter: JsonAdapter<WidgetText> = moshi.adapter(WidgetText::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): TagWidget {
        var iconUrl: String? = null
        var backgroundColor: String? = null
        var text: WidgetText? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 without consuming an unknown
            // name, which is why that branch skips both the name and its value.
            when (reader.selectName(options)) {
                0 -> iconUrl = nullableStringAdapter.fromJson(reader)
                1 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for text fails here, while an absent text key is caught
                // after the loop by missingProperty. {"icon":null,"text":…} still builds, with
                // iconUrl null.
                2 -> text = widgetTextAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TagWidget(
            iconUrl = iconUrl,
            backgroundColor = backgroundColor,
            text = text ?: throw missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TagWidget?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("text")
        widgetTextAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TagWidget)"
}
