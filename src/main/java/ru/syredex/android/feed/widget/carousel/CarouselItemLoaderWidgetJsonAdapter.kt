/*
 * Converts CarouselItemLoaderWidget to and from a JSON object with the single string field url.
 * Reading skips any name other than url and throws when url is null or never appears. Writing
 * emits url through the same string adapter used for reading.
 */
package ru.syredex.android.feed.widget.carousel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Logger3

class CarouselItemLoaderWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselItemLoaderWidget>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): CarouselItemLoaderWidget {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit {"url":null} throws unexpectedNull here, before the missing check
                // runs.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached only when no url key was read at all.
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        return CarouselItemLoaderWidget(url)
    }

    override fun toJson(writer: JsonWriter, value: CarouselItemLoaderWidget?) {
        if (value != null) {
            writer.beginObject()
            writer.name("url")
            stringAdapter.toJson(writer, value.url)
            writer.endObject()
            return
        }
        Logger3.reportNullValue("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // 46 is exact: 21 prefix characters, 24 for the class name, 1 for the parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("CarouselItemLoaderWidget").append(')')
        }
    }
}
