/*
 * Maps UrlContainer to and from a JSON object with keys "id", "text", "linkColor" and
 * "backgroundColor". fromJson gathers values into locals in whatever order the keys arrive, then
 * constructs the object once the closing brace is read. toJson always emits the four names in
 * declaration order. Only text is required, and the three strings share one nullable adapter.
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

class UrlContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UrlContainer>() {

    private val options: Options = Options.of("id", "text", "linkColor", "backgroundColor")

    /**
     * This one String adapter serves id, linkColor and backgroundColor; the "id" label only names
     * the property in Moshi's lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val widgetTextAdapter: JsonAdapter<WidgetText> = moshi.adapter(WidgetText::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): UrlContainer {
        var id: String? = null
        var text: WidgetText? = null
        var linkColor: String? = null
        var backgroundColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                // {"text":null} throws here, while {} reaches the missingProperty check below;
                // both errors include the reader's current JSON path.
                1 -> text = widgetTextAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
                2 -> linkColor = nullableStringAdapter.fromJson(reader)
                3 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UrlContainer(
            id = id,
            text = text ?: throw missingProperty("text", "text", reader),
            linkColor = linkColor,
            backgroundColor = backgroundColor
        )
    }

    override fun toJson(writer: JsonWriter, value: UrlContainer?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        // A null id is handed to the writer as JSON null, which Moshi's writer drops together with
        // its name unless serializeNulls is on. Reading the output back gives null either way.
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("text")
        widgetTextAdapter.toJson(writer, value.text)
        writer.name("linkColor")
        nullableStringAdapter.toJson(writer, value.linkColor)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UrlContainer)"
}
