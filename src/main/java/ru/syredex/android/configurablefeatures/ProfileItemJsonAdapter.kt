/*
 * Converts ProfileItem to and from a JSON object whose five string keys are all required. fromJson
 * reads the keys in any order into nullable locals, discards unknown ones, and builds the item
 * after the object closes. A JSON null fails immediately through unexpectedNull, and an absent key
 * fails afterwards through missingProperty. toJson writes the five keys in a fixed order.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileItem>() {
    /**
     * The property iconUrl maps to the key icon_android at index 1, and this order must match the
     * when branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "icon_android", "action", "show_event", "click_event")

    /**
     * One non-null String adapter is shared by all five fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    override fun fromJson(reader: JsonReader): ProfileItem? {
        reader.beginObject()
        var title: String? = null
        var iconUrl: String? = null
        var action: String? = null
        var showEvent: String? = null
        var clickEvent: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned when the input
                    // carries keys this type does not know.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    // The error names both iconUrl and icon_android, so a message can be traced
                    // from either the Kotlin side or the JSON side.
                    iconUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("iconUrl", "icon_android", reader)
                }
                2 -> {
                    action = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("action", "action", reader)
                }
                3 -> {
                    showEvent = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("showEvent", "show_event", reader)
                }
                4 -> {
                    clickEvent = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clickEvent", "click_event", reader)
                }
            }
        }
        reader.endObject()
        // Absent keys are reported in argument order; for {"title":"t"} the first failure is
        // iconUrl, reported with the key icon_android.
        return ProfileItem(
                title ?: throw Util.missingProperty("title", "title", reader),
                iconUrl ?: throw Util.missingProperty("iconUrl", "icon_android", reader),
                action ?: throw Util.missingProperty("action", "action", reader),
                showEvent ?: throw Util.missingProperty("showEvent", "show_event",
                        reader), clickEvent ?: throw Util.missingProperty("clickEvent",
                "click_event", reader))
    }

    override fun toJson(writer: JsonWriter, value: ProfileItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names written here must stay identical to the options list, or output from toJson
        // would not be read back by fromJson.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("icon_android")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("show_event")
        stringAdapter.toJson(writer, value.showEvent)
        writer.name("click_event")
        stringAdapter.toJson(writer, value.clickEvent)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact label length: 21 for the prefix, 11 for ProfileItem and 1 for the
     * paren.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ProfileItem").append(')')
    }

}
