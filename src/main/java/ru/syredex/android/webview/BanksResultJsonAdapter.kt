/*
 * Converts between BanksResult and a JSON object whose banks key holds a string array. Reading
 * walks the object's names once, hands the banks value to a list adapter obtained from Moshi and
 * skips any other key. Writing emits the same single key.
 */
package ru.syredex.android.webview

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

internal class BanksResultJsonAdapter(moshi: Moshi) : JsonAdapter<BanksResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("banks")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "banks")

    public override fun fromJson(reader: JsonReader): BanksResult {
        reader.beginObject()
        var banks: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate banks key overwrites the earlier value. A JSON null is
                // rejected with an exception naming the property and the reader path.
                0 -> banks = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banks",
                        "banks", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no banks key, such as {}, fails here rather than producing an empty list.
        return BanksResult(
                banks = banks ?: throw Util.missingProperty("banks", "banks", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: BanksResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banks")
        listOfStringAdapter.toJson(writer, value.banks)
        writer.endObject()
    }

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BanksResult").append(')') }
}
