/*
 * Reads and writes TopBarBadge with Moshi, where all four keys are required. fromJson fails on a
 * JSON null as soon as it reads one. It fails on an absent key only after the whole object has
 * been read, using Moshi's Util exceptions. Unknown keys are skipped. toJson writes the four keys
 * in the order of options.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("SpellCheckingInspection")
internal class TopBarBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<TopBarBadge>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "icon_url",
        "action",
        "show_event",
        "click_event",
    )

    /**
     * The type is non-null, but a JSON null can still come back as null from this adapter, which
     * the ?: throw branches in fromJson catch.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "iconUrl")

    override fun toString(): String = "GeneratedJsonAdapter(TopBarBadge)"

    override fun fromJson(reader: JsonReader): TopBarBadge {
        reader.beginObject()

        var iconUrl: String? = null
        var action: String? = null
        var showEvent: String? = null
        var clickEvent: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull gets the Kotlin name and then the JSON key, so the error names
                // both, for example iconUrl and icon_url.
                0 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl", "icon_url", reader)
                1 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                2 -> showEvent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showEvent", "show_event", reader)
                3 -> clickEvent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickEvent", "click_event", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // These checks run after endObject. For example, {"icon_url":"x"} is read in full and then
        // fails with missingProperty for action.
        return TopBarBadge(
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "icon_url", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader),
            showEvent = showEvent ?: throw Util.missingProperty("showEvent", "show_event", reader),
            clickEvent = clickEvent ?: throw Util.missingProperty("clickEvent", "click_event", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TopBarBadge?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("icon_url")
        stringAdapter.toJson(writer, value.iconUrl)

        writer.name("action")
        stringAdapter.toJson(writer, value.action)

        writer.name("show_event")
        stringAdapter.toJson(writer, value.showEvent)

        writer.name("click_event")
        stringAdapter.toJson(writer, value.clickEvent)

        writer.endObject()
    }
}
