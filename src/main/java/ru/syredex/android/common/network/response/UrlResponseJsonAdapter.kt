/*
 * Converts UrlResponse to and from a JSON object with a single "url" string, using Moshi's string
 * adapter for the value. Parsing scans every name, keeps the last "url" value seen, ignores other
 * keys, and rejects a null or absent url. Writing emits only that key.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UrlResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UrlResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "url"
        )

    override fun fromJson(reader: JsonReader): UrlResponse {
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so {"url":"a","url":"b"} yields a
                // UrlResponse with url "b".
                0 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UrlResponse(
            url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UrlResponse?) {
        // A null value is refused here rather than written as JSON null; callers that need null
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(UrlResponse)"
}
