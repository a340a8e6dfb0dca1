package ru.syredex.android.webview

import com.squareup.moshi.internal.Util as pjc
import com.squareup.moshi.JsonAdapter as q36
import com.squareup.moshi.JsonReader as r46
import com.squareup.moshi.Moshi as s27
import com.squareup.moshi.JsonWriter as x46

internal class NotificationResultJsonAdapter(moshi: s27) : q36<NotificationResult>() {
    private val options: r46.Options = r46.Options.of("isEnable")

    private val booleanAdapter: q36<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEnable")

    public override fun fromJson(reader: r46): NotificationResult {
        reader.beginObject()
        var isEnable: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws instead of defaulting to false.
                0 -> isEnable = booleanAdapter.fromJson(reader) ?: throw pjc.unexpectedNull("isEnable",
                        "isEnable", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This throws when isEnable never appeared.
        return NotificationResult(
                isEnable = isEnable ?: throw pjc.missingProperty("isEnable", "isEnable", reader)
        )
    }

    public override fun toJson(writer: x46, value: NotificationResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEnable")
        booleanAdapter.toJson(writer, value.isEnable)
        writer.endObject()
    }

    /**
     * 40 = 21 + 18 + 1.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NotificationResult").append(')') }
}
