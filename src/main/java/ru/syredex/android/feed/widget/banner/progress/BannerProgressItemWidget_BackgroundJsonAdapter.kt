/*
 * Reads and writes the `background` sub-object of the banner. All three of its fields are optional
 * strings. Missing keys, JSON nulls and unknown keys are all tolerated, so any JSON object yields
 * a `Background`. The color strings stay raw here and are parsed later by `supply()`.
 */
package ru.syredex.android.feed.widget.banner.progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BannerProgressItemWidget_BackgroundJsonAdapter internal constructor(
    moshi: Moshi
) : JsonAdapter<BannerProgressItemWidget.Background>() {

    private val options: JsonReader.Options = JsonReader.Options.of("color1", "color2",
        "backgroundImage")

    /**
     * A single nullable string adapter handles all three keys. The `"color1"` argument is only a
     * label.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "color1")

    override fun fromJson(reader: JsonReader): BannerProgressItemWidget.Background {
        reader.beginObject()

        var color1: String? = null
        var color2: String? = null
        var backgroundImage: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is accepted. A repeated key keeps its last value.
                0 -> color1 = stringAdapter.fromJson(reader)
                1 -> color2 = stringAdapter.fromJson(reader)
                2 -> backgroundImage = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No field is required, so `{}` produces a `Background` with all three fields null.
        return BannerProgressItemWidget.Background(
            color1 = color1,
            color2 = color2,
            backgroundImage = backgroundImage
        )
    }

    /**
     * Each field is written through the nullable string adapter, in the same key order that
     * reading uses.
     */
    override fun toJson(writer: JsonWriter, value: BannerProgressItemWidget.Background?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color1")
        stringAdapter.toJson(writer, value.color1)
        writer.name("color2")
        stringAdapter.toJson(writer, value.color2)
        writer.name("backgroundImage")
        stringAdapter.toJson(writer, value.backgroundImage)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BannerProgressItemWidget.Background)"
    }

}
