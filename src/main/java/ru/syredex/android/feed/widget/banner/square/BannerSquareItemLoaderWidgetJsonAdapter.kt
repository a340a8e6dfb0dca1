/*
 * Reads and writes BannerSquareItemLoaderWidget as a JSON object with one required string field,
 * url. fromJson walks the object's names, keeps url, skips every other name and value, and then
 * builds the widget. toJson writes the single field back.
 */
package ru.syredex.android.feed.widget.banner.square

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.Logger3
import com.squareup.moshi.Moshi
import unnamed.StringUtils3
import com.squareup.moshi.internal.Util

class BannerSquareItemLoaderWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<BannerSquareItemLoaderWidget>() {

    /**
     * Name table for selectName: index 0 is url, and any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String {
        return StringUtils3.createBuilder(50, "GeneratedJsonAdapter(BannerSquareItemLoaderWidget)")
    }

    override fun fromJson(reader: JsonReader): BannerSquareItemLoaderWidget {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // An explicit JSON null for url fails here, separately from the missing-key
                    // check after the loop.
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are dropped, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Parsing fails if url never appeared; for example {} throws, while {"url":"a","x":1}
        // yields url "a".
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        return BannerSquareItemLoaderWidget(
                url = url
        )
    }

    override fun toJson(writer: JsonWriter, value: BannerSquareItemLoaderWidget?) {
        // A null value is reported through Logger3, and nothing is written.
        if (value == null) {
            Logger3.reportNullValue("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
