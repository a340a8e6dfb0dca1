/*
 * Reads and writes `BannerProgressItemWidget` as a JSON object with nine known keys. `fromJson`
 * collects each key into a nullable local, in any order. It then builds the widget and throws if a
 * required key was missing. Keys it does not know are skipped. `toJson` writes the keys back in a
 * fixed order, using the same sub-adapters that reading uses.
 */
package ru.syredex.android.feed.widget.banner.progress

import ru.syredex.android.feed.widget.base.WidgetText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BannerProgressItemWidgetJsonAdapter internal constructor(moshi: Moshi)
    : JsonAdapter<BannerProgressItemWidget>() {

    /**
     * `selectName` returns a key's position in this list, so the `when` branches in `fromJson`
     * depend on this exact order. Reordering it without renumbering the branches would assign
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tag",
        "progress",
        "title",
        "subtitle",
        "rightIconUrl",
        "background",
        "action",
        "event",
        "update"
    )

    private val tagAdapter: JsonAdapter<BannerProgressItemWidget.Tag> =
        moshi.adapter(BannerProgressItemWidget.Tag::class.java, emptySet(), "tag")

    /**
     * This adapter is nullable, so an explicit JSON null for `progress` is stored as null instead
     * of raising an error.
     */
    private val progressAdapter: JsonAdapter<BannerProgressItemWidget.Progress?> = moshi.adapter(
        BannerProgressItemWidget.Progress::class.java, emptySet(),
        "progress"
    )

    /**
     * This one adapter serves both `title` and `subtitle`. The `"title"` argument only labels the
     * adapter.
     */
    private val titleAdapter: JsonAdapter<WidgetText> =
        moshi.adapter(WidgetText::class.java, emptySet(), "title")

    /**
     * This adapter is shared by `rightIconUrl` and `event`. Both are optional, so a JSON null is
     * accepted for either.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "rightIconUrl")

    private val backgroundAdapter: JsonAdapter<BannerProgressItemWidget.Background> =
        moshi.adapter(BannerProgressItemWidget.Background::class.java, emptySet(), "background")

    private val actionAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "action")

    private val updateAdapter: JsonAdapter<BannerProgressItemWidget.Update?> =
        moshi.adapter(BannerProgressItemWidget.Update::class.java, emptySet(), "update")

    /**
     * The reader must be positioned at the start of an object. Duplicate keys do not fail; the
     * last value read overwrites the earlier ones.
     */
    override fun fromJson(reader: JsonReader): BannerProgressItemWidget {
        reader.beginObject()

        // Null here means "not seen yet". For required fields, that is what lets the final
        // constructor call tell a missing key apart from a parsed one.
        var tag: BannerProgressItemWidget.Tag? = null
        var progress: BannerProgressItemWidget.Progress? = null
        var title: WidgetText? = null
        var subtitle: WidgetText? = null
        var rightIconUrl: String? = null
        var background: BannerProgressItemWidget.Background? = null
        var action: String? = null
        var event: String? = null
        var update: BannerProgressItemWidget.Update? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit `"tag": null` fails immediately with `unexpectedNull`. A key
                    // that never appears fails later, in `missingProperty`.
                    tag = tagAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tag",
                        "tag",
                        reader
                    )
                }
                1 -> {
                    progress = progressAdapter.fromJson(reader)
                }
                2 -> {
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                }
                3 -> {
                    subtitle = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subtitle",
                        "subtitle",
                        reader
                    )
                }
                4 -> {
                    rightIconUrl = stringAdapter.fromJson(reader)
                }
                5 -> {
                    background = backgroundAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "background",
                        "background",
                        reader
                    )
                }
                6 -> {
                    action = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "action",
                        "action",
                        reader
                    )
                }
                7 -> {
                    event = stringAdapter.fromJson(reader)
                }
                8 -> {
                    update = updateAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys (`selectName` returns -1) are consumed together with their
                    // values, whether scalar, array or object, so the loop stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Optional fields pass through as null. Each required field that is still null throws at
        // this point, naming the missing JSON key, so `{}` fails on `tag` first.
        return BannerProgressItemWidget(
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            progress = progress,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            rightIconUrl = rightIconUrl,
            background = background ?: throw Util.missingProperty("background", "background", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader),
            event = event,
            update = update
        )
    }

    /**
     * Writing a null widget is rejected outright; nullable use needs the `nullSafe()` wrapper. All
     * nine names are emitted. Whether a null optional value keeps its key depends on the writer's
     * null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value: BannerProgressItemWidget?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("tag")
        tagAdapter.toJson(writer, value.tag)
        writer.name("progress")
        progressAdapter.toJson(writer, value.progress)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value.subtitle)
        writer.name("rightIconUrl")
        stringAdapter.toJson(writer, value.rightIconUrl)
        writer.name("background")
        backgroundAdapter.toJson(writer, value.background)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("event")
        stringAdapter.toJson(writer, value.event)
        writer.name("update")
        updateAdapter.toJson(writer, value.update)
        writer.endObject()
    }

    /**
     * The returned label only identifies this adapter in logs and error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BannerProgressItemWidget)"
    }

}
