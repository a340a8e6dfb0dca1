/*
 * Reads and writes LinkResponse as a JSON object with one string field, "url". fromJson walks the
 * object's names against the options table and decodes "url" with the String adapter, skipping
 * every other name. It throws through Moshi's Util if url is null or absent. toJson writes the
 * single field back.
 */
package ru.syredex.android.profile.transport.policy.add

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.Logger3
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LinkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LinkResponse>() {
    /**
     * selectName returns 0 for "url", its index here, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    /**
     * The capacity is the text's exact length: "GeneratedJsonAdapter" is 20 characters, plus 2
     * parentheses and 12 for "LinkResponse", giving 34.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter").append("(").append("LinkResponse").append(")") }

    override fun fromJson(reader: JsonReader): LinkResponse {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "url" fails at once; if "url" appears twice, the last value
                // wins.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url",
                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "url" leaves the local null, so building fails here.
        return LinkResponse(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkResponse?) {
        // A null value writes nothing at all; the message is only handed to
        // Logger3.reportNullValue.
        if (value == null) {
            Logger3.reportNullValue("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
