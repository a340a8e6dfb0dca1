/*
 * Moshi adapter for InfoHorizontalItemAddWidget that maps seven JSON keys to the constructor
 * parameters of the same names. fromJson collects each key into a local nullable variable as it
 * appears, in any order, and checks the required title and action only after the object is closed.
 * toJson passes all seven values to the writer in a fixed order.
 */
package ru.syredex.android.feed.widget.info.horizontal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
internal class InfoHorizontalItemAddWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<InfoHorizontalItemAddWidget>() {

    /**
     * A name's position in this list is the number selectName returns, so the when branches below
     * must follow exactly this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "textColor", "subtitle", "subtitleTextColor", "icon", "action", "event")

    /**
     * Both string adapters come from the same String lookup; they differ only in whether the
     * branch that uses them rejects a null result.
     */
    private val nonNullStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "textColor")

    override fun toString(): String = "GeneratedJsonAdapter(InfoHorizontalItemAddWidget)"

    override fun fromJson(reader: JsonReader): InfoHorizontalItemAddWidget {
        var title: String? = null
        var textColor: String? = null
        var subtitle: String? = null
        var subtitleTextColor: String? = null
        var icon: String? = null
        var action: String? = null
        var event: String? = null

        reader.beginObject()
        // A key that appears twice overwrites its earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                - 1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // title and action reject an explicit null at once, while the other five keys
                // accept null and keep it.
                0 -> title = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

                1 -> textColor = nullableStringAdapter.fromJson(reader)

                2 -> subtitle = nullableStringAdapter.fromJson(reader)

                3 -> subtitleTextColor = nullableStringAdapter.fromJson(reader)

                4 -> icon = nullableStringAdapter.fromJson(reader)

                5 -> action = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)

                6 -> event = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // A missing title or action fails here; for {"title":"A","action":"x"} the other five
        // fields come out null.
        return InfoHorizontalItemAddWidget(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            textColor = textColor,
            subtitle = subtitle,
            subtitleTextColor = subtitleTextColor,
            icon = icon,
            action = action ?: throw Util.missingProperty("action", "action", reader),
            event = event
        )
    }

    override fun toJson(writer: JsonWriter, value: InfoHorizontalItemAddWidget?) {
        // A null value throws; the message points to nullSafe() as the way to write nulls.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("title")
        nonNullStringAdapter.toJson(writer, value.title)

        writer.name("textColor")
        // textColor is written as the raw string, not as the colour int that supply would produce.
        nullableStringAdapter.toJson(writer, value.textColor)

        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)

        writer.name("subtitleTextColor")
        nullableStringAdapter.toJson(writer, value.subtitleTextColor)

        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)

        writer.name("action")
        nonNullStringAdapter.toJson(writer, value.action)

        writer.name("event")
        nullableStringAdapter.toJson(writer, value.event)

        writer.endObject()
    }
}
