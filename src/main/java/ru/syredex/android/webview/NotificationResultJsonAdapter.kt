/*
 * Converts between NotificationResult and a JSON object with one boolean, isEnable. Reading scans
 * all names, keeps the last isEnable value and discards other keys, then requires that the key
 * appeared. Writing emits that one key.
 */
package ru.syredex.android.webview

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

internal class NotificationResultJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isEnable")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEnable")

    public override fun fromJson(reader: JsonReader): NotificationResult {
        reader.beginObject()
        var isEnable: Boolean? = null
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns 0. For any other name it returns -1
            // and leaves the name unread, which is why the -1 branch skips the name and then its
            // value.
            when (reader.selectName(options)) {
                0 -> isEnable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnable",
                        "isEnable", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationResult(
                isEnable = isEnable ?: throw Util.missingProperty("isEnable", "isEnable", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: NotificationResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEnable")
        booleanAdapter.toJson(writer, value.isEnable)
        writer.endObject()
    }

    /**
     * 40 = 21 prefix characters + 18 for NotificationResult + 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NotificationResult").append(')') }
}
