/*
 * Converts between HibernationStatusResult and a JSON object holding two booleans. Reading
 * collects each key into its own nullable local as it appears, in any order, and skips
 * unrecognised keys. The result is built only once both keys have been seen. Writing always emits
 * isAvailable, then isDisable.
 */
package ru.syredex.android.webview

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

internal class HibernationStatusResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<HibernationStatusResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isAvailable", "isDisable")

    /**
     * One boolean adapter, looked up under the isAvailable label, serves both properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAvailable")

    public override fun fromJson(reader: JsonReader): HibernationStatusResult {
        reader.beginObject()
        var isAvailable: Boolean? = null
        var isDisable: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matched option, 0 or 1, or -1 for a name not in
            // the list.
            when (reader.selectName(options)) {
                0 -> isAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailable",
                        "isAvailable", reader)
                1 -> isDisable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDisable",
                        "isDisable", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws separately, so {"isAvailable":true} fails on isDisable. If both
        // keys are absent, isAvailable is reported, because the arguments are evaluated in order.
        return HibernationStatusResult(
                isAvailable = isAvailable ?: throw Util.missingProperty("isAvailable", "isAvailable",
                        reader),
                isDisable = isDisable ?: throw Util.missingProperty("isDisable", "isDisable", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: HibernationStatusResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isAvailable")
        booleanAdapter.toJson(writer, value.isAvailable)
        writer.name("isDisable")
        booleanAdapter.toJson(writer, value.isDisable)
        writer.endObject()
    }

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("HibernationStatusResult").append(')') }
}
