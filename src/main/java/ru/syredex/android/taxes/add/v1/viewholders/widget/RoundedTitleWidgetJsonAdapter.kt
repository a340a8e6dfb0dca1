/*
 * Reads and writes RoundedTitleWidget as a JSON object holding only the text key, using the String
 * adapter fetched once from Moshi in the constructor.
 */
package ru.syredex.android.taxes.add.v1.viewholders.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

/** @see RoundedTitleWidget */
class RoundedTitleWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<RoundedTitleWidget>() {

    val options: JsonReader.Options = JsonReader.Options.of("text")

    val stringAdapter: JsonAdapter<String?> = moshi
            .adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): RoundedTitleWidget? {
        reader.beginObject()
        var text: String? = null

        while (reader.hasNext()) {
            // Index 0 is text; any other key gives -1 and is skipped along with its value, so
            // {"text":"a","extra":{}} yields text a. A missing key leaves text null, and a
            // repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RoundedTitleWidget(text = text)
    }

    override fun toJson(writer: JsonWriter, value: RoundedTitleWidget?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        // Whether a null text is written as "text":null depends on the writer's serializeNulls
        // setting.
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoundedTitleWidget)"
}
