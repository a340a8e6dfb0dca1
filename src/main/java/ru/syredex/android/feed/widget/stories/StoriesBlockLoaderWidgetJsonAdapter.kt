/*
 * Reads and writes StoriesBlockLoaderWidget as a JSON object with a single url string. Decoding
 * fails unless url is present and non-null, and writing always emits exactly that one field.
 */
package ru.syredex.android.feed.widget.stories

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

internal class StoriesBlockLoaderWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<StoriesBlockLoaderWidget>() {
    private val options = JsonReader.Options.of("url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): StoriesBlockLoaderWidget {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for url is rejected at once, and if the url key repeats,
                // the last value wins.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The url is still null here only when the key never appeared, so an input such as {}
        // fails at this point.
        return StoriesBlockLoaderWidget(url ?: throw Util.missingProperty("url", "url", reader))
    }

    override fun toJson(writer: JsonWriter, value: StoriesBlockLoaderWidget?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(StoriesBlockLoaderWidget)"
}
