/*
 * Reads and writes PhotoServiceUrlResponse as a JSON object whose "url" key must be present and
 * non-null, and skips any other keys.
 */
package ru.syredex.android.fines.details.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PhotoServiceUrlResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoServiceUrlResponse>() {

    val options = JsonReader.Options.of("url")
    val urlAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")

    override fun toString() = "GeneratedJsonAdapter(PhotoServiceUrlResponse)"

    override fun fromJson(reader: JsonReader): PhotoServiceUrlResponse {
        reader.beginObject()
        var url: String? = null
        while (reader.hasNext()) when (reader.selectName(options)) {
            // An explicit null, as in {"url": null}, fails here at once, before the rest of the
            // object is read.
            0 -> url = urlAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
            else -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // A missing key, as in {} or {"other": 1}, only fails after the whole object has been
        // consumed.
        return PhotoServiceUrlResponse(url ?: throw missingProperty("url", "url", reader))
    }

    override fun toJson(writer: JsonWriter, value: PhotoServiceUrlResponse?) {
        // Null values are rejected rather than written, so callers that need them must wrap the
        // adapter in nullSafe().
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }

}
