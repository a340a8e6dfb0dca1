/*
 * Moshi adapter that reads and writes DocumentResponse as a JSON object with one url field,
 * passing the string itself to Moshi's String adapter. fromJson walks every name, keeps url, and
 * skips unknown names along with their values. It throws if url is null or absent. toJson writes
 * only url and rejects a null value.
 */
package ru.syredex.android.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DocumentResponse>() {

    private val options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String>

    init {
        val types = emptySet<Annotation>()
        stringAdapter = moshi.adapter(String::class.java, types, "url")
    }

    override fun fromJson(reader: JsonReader): DocumentResponse {
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index in options, 0 for url, or -1 for any other name.
            when (reader.selectName(options)) {
                // If url appears more than once, the last value is kept.
                0 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DocumentResponse(
            url = url ?: throw Util.missingProperty(
                    "url",
                    "url",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: DocumentResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length of the built text, 20 + 1 + 16 + 1 characters.
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter").append("(").append("DocumentResponse").append(")")
        return sb.toString()
    }
}
