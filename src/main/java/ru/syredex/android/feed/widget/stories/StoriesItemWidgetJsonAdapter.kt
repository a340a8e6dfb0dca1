/*
 * Decodes and encodes StoriesItemWidget field by field. Every JSON key is optional and nullable,
 * so a missing or null key simply leaves that property null. Nested openedState and
 * openedStateAfterRefresh objects go through Moshi's adapter for StoriesItemWidget, so nesting
 * goes as deep as the JSON does. openedTime and refreshTime are neither read nor written and come
 * out as 0 after decoding.
 */
package ru.syredex.android.feed.widget.stories

import ru.syredex.android.feed.widget.base.WidgetText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

internal class StoriesItemWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<StoriesItemWidget>() {
    /**
     * The order here fixes the indexes matched in fromJson, so adding or reordering a key means
     * updating both places together.
     */
    private val options = JsonReader.Options.of(
        "id",
        "title",
        "background",
        "action",
        "event",
        "behaviorInList",
        "openedState",
        "openedStateAfterRefresh"
    )
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val widgetTextAdapter: JsonAdapter<WidgetText?> = moshi.adapter(WidgetText::class.java, emptySet(), "title")
    private val backgroundAdapter: JsonAdapter<StoriesItemWidget.Background?> =
        moshi.adapter(StoriesItemWidget.Background::class.java, emptySet(), "background")
    /**
     * One string adapter serves action, event and behaviorInList.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "action")
    private val itemAdapter: JsonAdapter<StoriesItemWidget?> = moshi.adapter(StoriesItemWidget::class.java, emptySet(), "openedState")

    override fun fromJson(reader: JsonReader): StoriesItemWidget {
        var id: Long? = null
        var title: WidgetText? = null
        var background: StoriesItemWidget.Background? = null
        var action: String? = null
        var event: String? = null
        var behaviorInList: String? = null
        var openedState: StoriesItemWidget? = null
        var openedStateAfterRefresh: StoriesItemWidget? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There are no null checks, so a JSON null stores null, and a repeated key keeps
                // its last value.
                0 -> id = longAdapter.fromJson(reader)
                1 -> title = widgetTextAdapter.fromJson(reader)
                2 -> background = backgroundAdapter.fromJson(reader)
                3 -> action = stringAdapter.fromJson(reader)
                4 -> event = stringAdapter.fromJson(reader)
                5 -> behaviorInList = stringAdapter.fromJson(reader)
                6 -> openedState = itemAdapter.fromJson(reader)
                7 -> openedStateAfterRefresh = itemAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The transient fields are left out, so their constructor defaults of 0 apply.
        return StoriesItemWidget(
            id = id,
            title = title,
            background = background,
            action = action,
            event = event,
            behaviorInList = behaviorInList,
            openedState = openedState,
            openedStateAfterRefresh = openedStateAfterRefresh
        )
    }

    override fun toJson(writer: JsonWriter, value: StoriesItemWidget?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property except the two timestamps is written, always in this fixed order.
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        widgetTextAdapter.toJson(writer, value.title)
        writer.name("background")
        backgroundAdapter.toJson(writer, value.background)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("event")
        stringAdapter.toJson(writer, value.event)
        writer.name("behaviorInList")
        stringAdapter.toJson(writer, value.behaviorInList)
        writer.name("openedState")
        itemAdapter.toJson(writer, value.openedState)
        writer.name("openedStateAfterRefresh")
        itemAdapter.toJson(writer, value.openedStateAfterRefresh)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(StoriesItemWidget)"
}
