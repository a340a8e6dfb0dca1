/*
 * Converts PushItemLoaderWidget to and from a JSON object with a single required string key, url.
 * Unknown keys are skipped with their values, and a repeated url keeps the last value. An explicit
 * null url throws, and so does an absent one.
 */
package ru.syredex.android.feed.widget.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushItemLoaderWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushItemLoaderWidget>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    override fun toString(): String = "GeneratedJsonAdapter(PushItemLoaderWidget)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PushItemLoaderWidget {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The String adapter gives null for a JSON null, which is turned into an
                // unexpected-null error here.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PushItemLoaderWidget(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PushItemLoaderWidget?) {
        // A null value is rejected; a caller that needs to write nulls must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
