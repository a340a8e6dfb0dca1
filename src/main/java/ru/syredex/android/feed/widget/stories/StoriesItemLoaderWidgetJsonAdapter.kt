package ru.syredex.android.feed.widget.stories

import com.squareup.moshi.internal.Util as pjc
import com.squareup.moshi.JsonAdapter as q36
import com.squareup.moshi.JsonReader as r46
import com.squareup.moshi.Moshi as s27
import com.squareup.moshi.JsonWriter as x46

internal class StoriesItemLoaderWidgetJsonAdapter(moshi: s27) : q36<StoriesItemLoaderWidget>() {
    private val options = r46.Options.of("url")
    private val stringAdapter: q36<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: r46): StoriesItemLoaderWidget {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for url throws here instead of being stored.
                0 -> url = stringAdapter.fromJson(reader) ?: throw pjc.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the url key never appeared, reading fails here, so the widget always gets a url.
        return StoriesItemLoaderWidget(url ?: throw pjc.missingProperty("url", "url", reader))
    }

    override fun toJson(writer: x46, value: StoriesItemLoaderWidget?) {
        // Null values are refused; the message points callers to nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(StoriesItemLoaderWidget)"
}
