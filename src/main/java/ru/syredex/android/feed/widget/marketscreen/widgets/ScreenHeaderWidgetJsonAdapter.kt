/*
 * Reads and writes ScreenHeaderWidget as a JSON object with six keys, using adapters taken from
 * the Moshi instance at construction. fromJson gathers each key into a nullable local and builds
 * the widget only after the object ends, so every key must be present with a non-null value.
 * toJson writes the same six keys in a fixed order.
 */
package ru.syredex.android.feed.widget.marketscreen.widgets

import ru.syredex.android.feed.widget.marketscreen.TagWidget
import unnamed.GridWidgetItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ScreenHeaderWidgetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScreenHeaderWidget>() {

    /**
     * Key order here sets the indexes that selectName returns, so it must match the branches in
     * fromJson: "text2" gives 2, and any unlisted key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "headerImage", "tags", "text1", "text2", "text3", "footer",
    )

    /**
     * One String adapter is shared by headerImage, text1, text2 and text3.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "headerImage",
    )

    /**
     * Built for the parameterized type List<TagWidget>, so each element goes through Moshi's
     * TagWidget adapter.
     */
    private val tagsAdapter: JsonAdapter<List<TagWidget>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TagWidget::class.java),
        emptySet(), "tags",
    )

    private val footerAdapter: JsonAdapter<GridWidgetItem> = moshi.adapter(
        GridWidgetItem::class.java, emptySet(), "footer",
    )

    override fun toString(): String = "GeneratedJsonAdapter(ScreenHeaderWidget)"

    override fun fromJson(reader: JsonReader): ScreenHeaderWidget {
        var headerImage: String? = null
        var tags: List<TagWidget>? = null
        var text1: String? = null
        var text2: String? = null
        var text3: String? = null
        var footer: GridWidgetItem? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once here, while an absent key is caught only
                // after the loop.
                0 -> headerImage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("headerImage", "headerImage", reader)
                1 -> tags = tagsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tags", "tags", reader)
                2 -> text1 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text1", "text1", reader)
                3 -> text2 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text2", "text2", reader)
                4 -> text3 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text3", "text3", reader)
                5 -> footer = footerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("footer", "footer", reader)
                -1 -> {
                    // Unknown keys are skipped name and value together, so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, an object with no "footer" key gets through the loop and fails here through
        // Util.missingProperty.
        return ScreenHeaderWidget(
            headerImage = headerImage ?: throw Util.missingProperty("headerImage", "headerImage", reader),
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
            text1 = text1 ?: throw Util.missingProperty("text1", "text1", reader),
            text2 = text2 ?: throw Util.missingProperty("text2", "text2", reader),
            text3 = text3 ?: throw Util.missingProperty("text3", "text3", reader),
            footer = footer ?: throw Util.missingProperty("footer", "footer", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ScreenHeaderWidget?) {
        // Null is rejected instead of written, so nullable values need the adapter wrapped as the
        // message says.
        if (value == null) throw NullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("headerImage"); stringAdapter.toJson(writer, value.headerImage)
        writer.name("tags"); tagsAdapter.toJson(writer, value.tags)
        writer.name("text1"); stringAdapter.toJson(writer, value.text1)
        writer.name("text2"); stringAdapter.toJson(writer, value.text2)
        writer.name("text3"); stringAdapter.toJson(writer, value.text3)
        writer.name("footer"); footerAdapter.toJson(writer, value.footer)
        writer.endObject()
    }
}
