/*
 * Reads and writes CardItemLoaderWidget as a JSON object with one required string key, url.
 * fromJson matches each name against the options table, skips names it does not know, and fails if
 * url is absent or given as JSON null. toJson writes the url key for any non-null widget.
 */
package ru.syredex.android.feed.widget.card

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardItemLoaderWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<CardItemLoaderWidget>() {

    /**
     * selectName returns a name's position in this list, so index 0 in fromJson means url; adding
     * a name must keep the list and the when branches in step.
     */
    private val options = JsonReader.Options.of("url")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): CardItemLoaderWidget? {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A url given as JSON null has already thrown above, so a null here means the key never
        // appeared.
        return CardItemLoaderWidget(url ?: throw Util.missingProperty("url", "url", reader))
    }

    override fun toJson(writer: JsonWriter, value: CardItemLoaderWidget?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CardItemLoaderWidget)"
    }
}
