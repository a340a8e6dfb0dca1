package ru.syredex.android.feed.widget.carousel

import unnamed.JsonAdapter
import unnamed.JsonErrors
import unnamed.JsonReader
import unnamed.JsonValueWriter
import unnamed.Moshi
import unnamed.SharedHelpers

class CarouselBlockLoaderWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselBlockLoaderWidget>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun read(reader: JsonReader): CarouselBlockLoaderWidget {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matched name in options, or -1 for any other key.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, and an absent key fails after the loop, so the
                // two cases report different errors.
                0 -> url = stringAdapter.read(reader) ?: throw JsonErrors.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown keys and their values are skipped instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (url == null) {
            throw JsonErrors.missingProperty("url", "url", reader)
        }
        return CarouselBlockLoaderWidget(url)
    }

    override fun write(writer: JsonValueWriter, value: CarouselBlockLoaderWidget?) {
        if (value != null) {
            writer.beginObject()
            writer.name("url")
            stringAdapter.write(writer, value.url)
            writer.endObject()
            return
        }
        // A null value writes nothing to the writer.
        SharedHelpers.reportNullValue("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // 47 is the exact result length: 21 for "GeneratedJsonAdapter(", 25 for the class name, 1
        // for ')'.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("CarouselBlockLoaderWidget").append(')')
        }
    }
}
