/*
 * Converts TextButtonVO to and from a JSON object with keys text, id and gravity, and uses one
 * shared String adapter for all three. fromJson gathers values into local variables while it walks
 * the object and builds the instance only after endObject. Absent keys stay null, unknown keys are
 * skipped, and a key seen twice keeps its last value.
 */
package ru.syredex.android.taxes.add.v1.viewholders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TextButtonVOJsonAdapter(moshi: Moshi) : JsonAdapter<TextButtonVO>() {
    /**
     * The order of these keys fixes the indexes that selectName returns, so it must match the 0, 1
     * and 2 branches below; reordering one without the other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "id", "gravity")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): TextButtonVO {
        var text: String? = null
        var id: String? = null
        var gravity: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                }

                1 -> {
                    id = stringAdapter.fromJson(reader)
                }

                2 -> {
                    gravity = stringAdapter.fromJson(reader)
                }

                -1 -> {
                    // On -1, selectName leaves the unmatched name unconsumed, so the name and then
                    // its value must both be skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TextButtonVO(text, id, gravity)
    }

    override fun toJson(writer: JsonWriter, value: TextButtonVO?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("gravity")
        stringAdapter.toJson(writer, value.gravity)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length: 21 prefix characters, 12 for TextButtonVO and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TextButtonVO").append(')') }
}
