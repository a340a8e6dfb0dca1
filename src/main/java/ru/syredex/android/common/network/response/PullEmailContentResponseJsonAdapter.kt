/*
 * Turns {"content": ...} into PullEmailContentResponse and back, with the nested Content handled
 * by the adapter Moshi supplies for that type. Reading closes the object before checking that
 * "content" was seen, so any unknown keys after it are skipped first. A missing or null value
 * throws. Writing emits the single key and requires a non-null response.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PullEmailContentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PullEmailContentResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val contentAdapter: JsonAdapter<Content> = moshi.adapter(
        Content::class.java,
        emptySet(),
        "content"
    )

    override fun fromJson(reader: JsonReader): PullEmailContentResponse {
        reader.beginObject()

        var content: Content? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The exception is thrown, not returned, so parsing stops at the first JSON null
                // for this key.
                0 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (content == null) throw Util.missingProperty("content", "content", reader)

        return PullEmailContentResponse(content = content)
    }

    override fun toJson(writer: JsonWriter, value: PullEmailContentResponse?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 46) {
        append("GeneratedJsonAdapter(").append("PullEmailContentResponse").append(')')
    }
}
