/*
 * Reads and writes BannerSquareItemWidget as a JSON object with the keys title, subtitle,
 * background, action and event. fromJson collects each known key into a local, skips unknown ones,
 * and builds the widget only after the loop, so key order in the input does not matter. Only
 * action is required; the other four may be absent or null. Nested values go to the adapters Moshi
 * supplies for WidgetText, Background and String.
 */
package ru.syredex.android.feed.widget.banner.square

import ru.syredex.android.feed.widget.base.WidgetText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.Logger3
import com.squareup.moshi.Moshi
import unnamed.StringUtils3
import com.squareup.moshi.internal.Util

class BannerSquareItemWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<BannerSquareItemWidget>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "background", "action", "event")

    /**
     * Used for both title and subtitle, since they share the WidgetText type.
     */
    private val titleAdapter: JsonAdapter<WidgetText?> = moshi.adapter(WidgetText::class.java, emptySet(), "title")

    private val backgroundAdapter: JsonAdapter<BannerSquareItemWidget.Background?> = moshi.adapter(BannerSquareItemWidget.Background::class.java, emptySet(), "background")

    /**
     * Non-null String adapter for action; event gets its own nullable adapter below.
     */
    private val actionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")

    private val eventAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "event")

    override fun toString(): String {
        return StringUtils3.createBuilder(44, "GeneratedJsonAdapter(BannerSquareItemWidget)")
    }

    override fun fromJson(reader: JsonReader): BannerSquareItemWidget {
        var title: WidgetText? = null
        var subtitle: WidgetText? = null
        var background: BannerSquareItemWidget.Background? = null
        var action: String? = null
        var event: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                1 -> subtitle = titleAdapter.fromJson(reader)
                2 -> background = backgroundAdapter.fromJson(reader)
                3 -> {
                    action = actionAdapter.fromJson(reader)
                    // An explicit null for action fails here; a missing action is caught after the
                    // loop.
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                }
                4 -> event = eventAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":null,"action":"open"} yields a widget with action "open" and every
        // other field null, while the same object without action throws.
        if (action == null) {
            throw Util.missingProperty("action", "action", reader)
        }
        return BannerSquareItemWidget(
                title = title, 
                subtitle = subtitle, 
                background = background, 
                action = action, 
                event = event
        )
    }

    override fun toJson(writer: JsonWriter, value: BannerSquareItemWidget?) {
        if (value == null) {
            Logger3.reportNullValue("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // All five names are written in a fixed order, and the nullable ones are included.
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value.subtitle)
        writer.name("background")
        backgroundAdapter.toJson(writer, value.background)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("event")
        eventAdapter.toJson(writer, value.event)
        writer.endObject()
    }
}
