/*
 * Reads and writes NotificationsSettingsRequest as a JSON object with the names id, type, key and
 * value. Reading collects each field into a nullable local and builds the request only after the
 * object ends. Because of this, a missing field and an explicit null raise different errors.
 * Writing always emits all four names in a fixed order.
 */
package ru.syredex.android.osago.notifications.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NotificationsSettingsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationsSettingsRequest>() {

    /**
     * The order matters: selectName returns the index in this list, and the branches 0 to 3 in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "type", "key", "value"
    )

    private val carIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "carId")
    /**
     * One adapter serves both type and key. The "type" name only shapes its messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "value")

    override fun toJson(writer: JsonWriter, request: NotificationsSettingsRequest?) {
        writeRequest(writer, request)
    }

    override fun fromJson(reader: JsonReader): NotificationsSettingsRequest {
        var id: Int? = null
        var type: String? = null
        var key: String? = null
        var value_: Boolean? = null

        reader.beginObject()
        // A repeated name overwrites the earlier value. For example,
        // {"type":"a","key":"k","value":true,"x":1} skips x and leaves carId null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = carIdAdapter.fromJson(reader)
                // An explicit null for a required field fails at once, before the rest of the
                // object is read.
                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> key = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "key", reader)
                3 -> value_ = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields that never appeared fail here. id may be absent or null.
        return NotificationsSettingsRequest(
            carId = id,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            key = key ?: throw Util.missingProperty("key", "key", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    fun writeRequest(writer: JsonWriter, request: NotificationsSettingsRequest?) {
        // A null request is refused rather than written as a JSON null.
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        carIdAdapter.toJson(writer, request.carId)
        writer.name("type")
        stringAdapter.toJson(writer, request.type)
        writer.name("key")
        stringAdapter.toJson(writer, request.key)
        writer.name("value")
        booleanAdapter.toJson(writer, request.value)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(50)
            .append("GeneratedJsonAdapter(")
            .append("NotificationsSettingsRequest")
            .append(')')
            .toString()
    }
}
