/*
 * Maps the OSAGO policy widget to and from a JSON object with five keys. The constructor gets one
 * sub-adapter per field type from the given Moshi instance. fromJson reads the object's keys once,
 * in whatever order they arrive, fills local variables and builds the widget from them. toJson
 * writes the same keys in a fixed order. The plates list goes through a parameterized List
 * adapter, whose element adapter is the one Moshi resolves for PlateLite.
 */
package ru.syredex.android.feed.widget.osago

import ru.syredex.android.feed.widget.base.WidgetText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OsagoPolicyItemLiteWidgetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OsagoPolicyItemLiteWidget>() {
    /**
     * Each name's position is the number its when branch in fromJson checks, so title is 0 and
     * event is 4; reordering the names without renumbering the branches would put values into the
     * wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "secondTitle", "imageTopLeft", "plates", "event")
    val widgetTextAdapter: JsonAdapter<WidgetText> = moshi.adapter(WidgetText::class.java, emptySet(), "title")
    /**
     * One String adapter reads and writes both imageTopLeft and event; the trailing name argument
     * only labels the lookup.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageTopLeft")
    /**
     * Types.newParameterizedType builds List<PlateLite> at runtime, because a class literal alone
     * cannot carry the element type.
     */
    val nullablePlateLiteListAdapter: JsonAdapter<List<OsagoPolicyItemLiteWidget.PlateLite>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OsagoPolicyItemLiteWidget.PlateLite::class.java),
        emptySet(),
        "plates"
    )

    override fun fromJson(reader: JsonReader): OsagoPolicyItemLiteWidget? {
        var title: WidgetText? = null
        var secondTitle: WidgetText? = null
        var imageTopLeft: String? = null
        var plates: List<OsagoPolicyItemLiteWidget.PlateLite>? = null
        var event: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the input leaves its variable null; a repeated key is read again,
            // and its last value wins.
            when (reader.selectName(options)) {
                0 -> title = widgetTextAdapter.fromJson(reader)
                1 -> secondTitle = widgetTextAdapter.fromJson(reader)
                2 -> imageTopLeft = nullableStringAdapter.fromJson(reader)
                3 -> plates = nullablePlateLiteListAdapter.fromJson(reader)
                4 -> event = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value, even a nested object or array, must be skipped before the
                    // loop can go on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OsagoPolicyItemLiteWidget(
            title = title,
            secondTitle = secondTitle,
            imageTopLeft = imageTopLeft,
            plates = plates,
            event = event
        )
    }

    override fun toJson(writer: JsonWriter, value: OsagoPolicyItemLiteWidget?) {
        // A null value throws instead of being written; callers that need nulls wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, null fields too; whether a null-valued key shows up in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        widgetTextAdapter.toJson(writer, value.title)
        writer.name("secondTitle")
        widgetTextAdapter.toJson(writer, value.secondTitle)
        writer.name("imageTopLeft")
        nullableStringAdapter.toJson(writer, value.imageTopLeft)
        writer.name("plates")
        nullablePlateLiteListAdapter.toJson(writer, value.plates)
        writer.name("event")
        nullableStringAdapter.toJson(writer, value.event)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is the exact length: 21 for the prefix, 25 for the type name and 1 for the
        // closing parenthesis, 47 in all.
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("OsagoPolicyItemLiteWidget")
            append(')') 
        }
    }
}
