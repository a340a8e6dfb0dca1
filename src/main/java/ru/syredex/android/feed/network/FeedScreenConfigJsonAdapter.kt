/*
 * Reads and writes FeedScreenConfig as a JSON object with the single key "top_bar". The value of
 * that key is handed to a TopBarConfig adapter obtained from the Moshi instance.
 */
package ru.syredex.android.feed.network

import ru.syredex.android.configurablefeatures.TopBarConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FeedScreenConfigJsonAdapter(moshi: Moshi) : JsonAdapter<FeedScreenConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("top_bar")
    private val topBarConfigAdapter: JsonAdapter<TopBarConfig> = moshi.adapter(TopBarConfig::class.java, emptySet(), "topBarConfig")

    override fun fromJson(reader: JsonReader): FeedScreenConfig {
        reader.beginObject()
        var topBarConfig: TopBarConfig? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "top_bar" and -1 for any other key, which is skipped along
            // with its value. A missing key leaves topBarConfig null, and a repeated key keeps the
            // last value.
            when (reader.selectName(options)) {
                0 -> topBarConfig = topBarConfigAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedScreenConfig(topBarConfig)
    }

    override fun toJson(writer: JsonWriter, value: FeedScreenConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("top_bar")
        topBarConfigAdapter.toJson(writer, value.topBarConfig)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact length of "GeneratedJsonAdapter(FeedScreenConfig)", which is 21
     * + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FeedScreenConfig").append(')')
    }
}
