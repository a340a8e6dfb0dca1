/*
 * Converts BannerItemLoaderWidget to and from a JSON object with one required, non-null url
 * string. Reading distinguishes an explicit null, which throws as soon as it is read, from an
 * absent key, which throws after the object is closed. Keys other than url are skipped.
 */
package ru.syredex.android.feed.widget.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerItemLoaderWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<BannerItemLoaderWidget>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): BannerItemLoaderWidget {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null here throws rather than being stored, because the constructor takes a
                // non-null String; when url repeats, the last value is kept.
                0 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // url is still null here only when the object never contained the key.
        return BannerItemLoaderWidget(url = url ?: throw Util.missingProperty("url", "url", reader))
    }

    override fun toJson(writer: JsonWriter, value_: BannerItemLoaderWidget?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * 44 = 21 for the prefix + 22 for BannerItemLoaderWidget + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("BannerItemLoaderWidget")
        append(')')
    }
}
