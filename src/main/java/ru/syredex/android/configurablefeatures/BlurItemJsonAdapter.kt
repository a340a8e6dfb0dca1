/*
 * Converts BlurItem to and from a JSON object with five string keys. fromJson reads the object in
 * one pass, keeping each known key in a nullable local and discarding unknown ones. It constructs
 * the BlurItem after endObject, so every key must appear but the keys may come in any order.
 * toJson writes the five keys in constructor order and rejects a null BlurItem.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BlurItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlurItem>() {
    /**
     * The positions in this list are the indices selectName returns: action 0, text 1, show_event
     * 2, click_event 3, action_text 4. Reordering it without changing the when branches would
     * store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "text", "show_event", "click_event", "action_text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")

    override fun fromJson(reader: JsonReader): BlurItem {
        var action: String? = null
        var text: String? = null
        var showEvent: String? = null
        var clickEvent: String? = null
        var actionText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    action = stringAdapter.fromJson(reader) ?: throw unexpectedNull("action", "action", reader)
                }

                1 -> {
                    text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
                }

                2 -> {
                    // An explicit null fails immediately with a JsonDataException that names both
                    // the Kotlin property and the JSON key, here showEvent and show_event.
                    showEvent = stringAdapter.fromJson(reader) ?: throw unexpectedNull("showEvent", "show_event", reader)
                }

                3 -> {
                    clickEvent = stringAdapter.fromJson(reader) ?: throw unexpectedNull("clickEvent", "click_event", reader)
                }

                4 -> {
                    actionText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("actionText", "action_text", reader)
                }

                -1 -> {
                    // selectName gives -1 for any name not in options. The name and its whole
                    // value, nested objects included, are skipped so the loop can go on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object is caught only here. Without click_event, the first three
        // checks pass and missingProperty throws for clickEvent.
        return BlurItem(
            action = action ?: throw missingProperty("action", "action", reader),
            text = text ?: throw missingProperty("text", "text", reader),
            showEvent = showEvent ?: throw missingProperty("showEvent", "show_event", reader),
            clickEvent = clickEvent ?: throw missingProperty("clickEvent", "click_event", reader),
            actionText = actionText ?: throw missingProperty("actionText", "action_text", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BlurItem?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("action")
            stringAdapter.toJson(writer, value.action)
            writer.name("text")
            stringAdapter.toJson(writer, value.text)
            writer.name("show_event")
            stringAdapter.toJson(writer, value.showEvent)
            writer.name("click_event")
            stringAdapter.toJson(writer, value.clickEvent)
            writer.name("action_text")
            stringAdapter.toJson(writer, value.actionText)
            writer.endObject()
        }
    }

    /**
     * 30 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(BlurItem)")
    }
}
