/*
 * Reads and writes the `progress` sub-object of the banner. Unlike `Background`, all four of its
 * keys are required and none may be null. `fromJson` gathers the values in any order, skips
 * unknown keys and throws once the object is closed if any key is still unset. `toJson` writes the
 * same four keys back in a fixed order.
 */
package ru.syredex.android.feed.widget.banner.progress

import ru.syredex.android.feed.widget.base.WidgetText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BannerProgressItemWidget_ProgressJsonAdapter internal constructor(
    moshi: Moshi
) : JsonAdapter<BannerProgressItemWidget.Progress>() {

    /**
     * The branch numbers in `fromJson` are positions in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("percent", "color", "background",
        "text")

    /**
     * This adapter is non-null, so a JSON null for `percent` cannot become a value. The branch
     * below turns it into an `unexpectedNull` error.
     */
    private val percentAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "percent")

    /**
     * One adapter serves both `color` and `background`. The `"color"` argument is only a label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "color")

    private val textAdapter: JsonAdapter<WidgetText> = moshi.adapter(WidgetText::class.java,
        emptySet(), "text")

    override fun fromJson(reader: JsonReader): BannerProgressItemWidget.Progress {
        reader.beginObject()

        var percent: Int? = null
        var color: String? = null
        var background: String? = null
        var text: WidgetText? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Any one of the four keys failing here aborts the whole parse. The outer
                    // banner adapter does not catch this error, so the banner fails with it.
                    percent = percentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent",
                        "percent", reader)
                }
                1 -> {
                    color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
                        reader)
                }
                2 -> {
                    background = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("background",
                        "background", reader)
                }
                3 -> {
                    text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                        reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every field is mandatory. For example, `{"percent": 40, "color": "#00FF00"}` throws a
        // missing-property error for `background` before `text` is checked.
        return BannerProgressItemWidget.Progress(
            percent = percent ?: throw Util.missingProperty("percent", "percent", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader),
            background = background ?: throw Util.missingProperty("background", "background", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    /**
     * All four values are non-null by type, so each one is written directly in the same order that
     * reading uses.
     */
    override fun toJson(writer: JsonWriter, value: BannerProgressItemWidget.Progress?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("percent")
        percentAdapter.toJson(writer, value.percent)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("background")
        stringAdapter.toJson(writer, value.background)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    /**
     * The returned label only identifies this adapter in logs and error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BannerProgressItemWidget.Progress)"
    }

}
