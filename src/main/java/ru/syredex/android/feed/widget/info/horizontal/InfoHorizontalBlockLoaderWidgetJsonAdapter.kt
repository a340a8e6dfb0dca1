/*
 * Reads and writes InfoHorizontalBlockLoaderWidget as a JSON object with a single url key, using
 * Moshi's streaming reader and writer. fromJson walks the object's names, stores url when it
 * matches and skips everything else, then builds the widget once the object is closed; toJson
 * writes the url key and its value.
 */
package ru.syredex.android.feed.widget.info.horizontal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
internal class InfoHorizontalBlockLoaderWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<InfoHorizontalBlockLoaderWidget>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(InfoHorizontalBlockLoaderWidget)"

    override fun fromJson(reader: JsonReader): InfoHorizontalBlockLoaderWidget {
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the name in options, or -1 for a name not listed,
            // whose name and value are then skipped.
            when (reader.selectName(options)) {
                - 1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for url fails here instead of counting as absent; if url
                // appears twice, the last value wins.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
            }
        }

        reader.endObject()

        // A missing url is detected only here, after endObject, so the whole object has been
        // consumed before the error is thrown.
        return InfoHorizontalBlockLoaderWidget(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InfoHorizontalBlockLoaderWidget?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.endObject()
    }
}
