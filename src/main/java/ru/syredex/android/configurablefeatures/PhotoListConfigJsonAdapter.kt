/*
 * Converts PhotoListConfig to and from a JSON object with nine required keys. fromJson collects
 * each known key into a nullable local and skips unknown keys. It builds the config only after the
 * object closes, so key order in the input does not matter. A key present with JSON null fails at
 * once through unexpectedNull, while a key never seen fails at construction through
 * missingProperty. Both errors report the Kotlin property name, the JSON key and the reader's
 * path. toJson writes all nine keys in the declared order.
 */
package ru.syredex.android.configurablefeatures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhotoListConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhotoListConfig>() {
    /**
     * The indexes 0 to 8 that selectName returns follow this order, and the when branches in
     * fromJson rely on it.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("photos_after_expiry", "photo_available_days", "action", "click_event",
                    "show_event", "icon_url", "text", "item_text", "action_text")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "photosAfterExpiry")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "action")

    override fun fromJson(reader: JsonReader): PhotoListConfig? {
        reader.beginObject()
        // Locals start as null to mean the key has not been seen yet, which is why the Int values
        // are boxed even though the properties are plain Int.
        var photosAfterExpiry: Int? = null
        var photoAvailableDays: Int? = null
        var action: String? = null
        var clickEvent: String? = null
        var showEvent: String? = null
        var iconUrl: String? = null
        var text: String? = null
        var itemText: String? = null
        var actionText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value, including any nested
                    // object or array, are discarded so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key holding JSON null throws here, before the remaining keys are
                    // read; a repeated key simply overwrites the earlier value.
                    photosAfterExpiry = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("photosAfterExpiry", "photos_after_expiry",
                                    reader)
                }
                1 -> {
                    photoAvailableDays = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("photoAvailableDays",
                                    "photo_available_days", reader)
                }
                2 -> {
                    action = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("action", "action", reader)
                }
                3 -> {
                    clickEvent = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clickEvent", "click_event", reader)
                }
                4 -> {
                    showEvent = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("showEvent", "show_event", reader)
                }
                5 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("iconUrl", "icon_url", reader)
                }
                6 -> {
                    text = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("text", "text", reader)
                }
                7 -> {
                    itemText = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("itemText", "item_text", reader)
                }
                8 -> {
                    actionText = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("actionText", "action_text", reader)
                }
            }
        }
        // The object must be closed before the absent-key checks run, so that the reader is
        // positioned past this object when construction fails or succeeds.
        reader.endObject()
        // Arguments are checked left to right, so when several keys are absent only the first is
        // reported; for example {"action":"x"} fails on photos_after_expiry.
        return PhotoListConfig(
                photosAfterExpiry
                        ?: throw Util.missingProperty("photosAfterExpiry",
                                "photos_after_expiry", reader),
                photoAvailableDays
                        ?: throw Util.missingProperty("photoAvailableDays",
                                "photo_available_days", reader),
                action ?: throw Util.missingProperty("action", "action", reader),
                clickEvent ?: throw Util.missingProperty("clickEvent", "click_event",
                        reader), showEvent ?: throw Util.missingProperty("showEvent",
                "show_event", reader), iconUrl ?: throw Util.missingProperty("iconUrl",
                "icon_url", reader), text ?: throw Util.missingProperty("text", "text",
                reader), itemText ?: throw Util.missingProperty("itemText",
                "item_text", reader), actionText ?: throw Util.missingProperty(
                "actionText", "action_text", reader))
    }

    override fun toJson(writer: JsonWriter, value: PhotoListConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the same order as the options list, so a round trip through
        // toJson and fromJson reproduces all nine fields.
        writer.beginObject()
        writer.name("photos_after_expiry")
        intAdapter.toJson(writer, value.photosAfterExpiry)
        writer.name("photo_available_days")
        intAdapter.toJson(writer, value.photoAvailableDays)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("click_event")
        stringAdapter.toJson(writer, value.clickEvent)
        writer.name("show_event")
        stringAdapter.toJson(writer, value.showEvent)
        writer.name("icon_url")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("item_text")
        stringAdapter.toJson(writer, value.itemText)
        writer.name("action_text")
        stringAdapter.toJson(writer, value.actionText)
        writer.endObject()
    }

    /**
     * Capacity 37 equals the label length: 21 for the prefix, 15 for PhotoListConfig and 1 for the
     * closing paren.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PhotoListConfig").append(')')
    }

}
