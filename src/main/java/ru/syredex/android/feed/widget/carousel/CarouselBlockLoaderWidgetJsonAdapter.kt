/*
 * Converts CarouselBlockLoaderWidget to and from a JSON object holding one string, url. fromJson
 * walks the object's names and decodes url with the shared string adapter. It skips every other
 * entry and throws when url is null or absent. toJson writes url back with the same adapter.
 */
package ru.syredex.android.feed.widget.carousel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Logger3

class CarouselBlockLoaderWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselBlockLoaderWidget>() {

    /**
     * selectName yields 0 for "url" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): CarouselBlockLoaderWidget {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only an absent key lands here, e.g. {} or {"x":1}; an explicit null already threw above.
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        return CarouselBlockLoaderWidget(url)
    }

    override fun toJson(writer: JsonWriter, value: CarouselBlockLoaderWidget?) {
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
        // Capacity 47 is the exact length: 21 for the prefix, 25 for the class name, 1 for the
        // parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("CarouselBlockLoaderWidget").append(')')
        }
    }
}
