/*
 * Converts between Result<T> and a JSON object with an action string and a result whose shape
 * depends on T. The caller supplies the concrete type argument for T. The adapter for result is
 * looked up from it once, at construction. Reading then routes each known key to its adapter,
 * skips the others, and requires both keys before building the pair.
 */
package ru.syredex.android.webview

import java.lang.reflect.Type
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

internal class ResultJsonAdapter<T>(moshi: Moshi, types: Array<Type?>) :
    JsonAdapter<Result<T>>() {
    /**
     * This check runs before the property initialisers below. An empty array therefore fails with
     * IllegalArgumentException instead of an index error at types[0].
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("action", "result")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "action")

    /**
     * For example, types of [TokenResult::class.java] makes this the adapter Moshi resolves for
     * TokenResult.
     */
    private val resultAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "result")

    public override fun fromJson(reader: JsonReader): Result<T> {
        reader.beginObject()
        var action: String? = null
        var result: T? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
                // A JSON null for result throws, even though the local is typed T?.
                1 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Result<T>(
                action = action ?: throw Util.missingProperty("action", "action", reader),
                result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: Result<T>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    public override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Result").append(')') }
}
