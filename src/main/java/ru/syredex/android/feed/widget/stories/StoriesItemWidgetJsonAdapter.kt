package ru.syredex.android.feed.widget.stories

import ru.syredex.android.feed.widget.base.WidgetText
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

internal class StoriesItemWidgetJsonAdapter(moshi: s27) : q36<StoriesItemWidget>() {
    private val options = r46.a.a(
        "id",
        "title",
        "background",
        "action",
        "event",
        "behaviorInList",
        "openedState",
        "openedStateAfterRefresh"
    )
    /**
     * javaObjectType selects the boxed Long so that id can be null.
     */
    private val longAdapter: q36<Long?> = moshi.b(Long::class.javaObjectType, emptySet(), "id")
    private val widgetTextAdapter: q36<WidgetText?> = moshi.b(WidgetText::class.java, emptySet(), "title")
    private val backgroundAdapter: q36<StoriesItemWidget.Background?> =
        moshi.b(StoriesItemWidget.Background::class.java, emptySet(), "background")
    private val stringAdapter: q36<String?> = moshi.b(String::class.java, emptySet(), "action")
    /**
     * Nested states are read as the same type, so they can nest further, but supply() looks only
     * one level down.
     */
    private val itemAdapter: q36<StoriesItemWidget?> = moshi.b(StoriesItemWidget::class.java, emptySet(), "openedState")

    /**
     * No key is required. An absent key leaves its property null.
     */
    override fun a(reader: r46): StoriesItemWidget {
        var id: Long? = null
        var title: WidgetText? = null
        var background: StoriesItemWidget.Background? = null
        var action: String? = null
        var event: String? = null
        var behaviorInList: String? = null
        var openedState: StoriesItemWidget? = null
        var openedStateAfterRefresh: StoriesItemWidget? = null
        reader.d()
        while (reader.N()) {
            // Branch numbers follow the order of names in options. 6 and 7 are the nested states.
            when (reader.H0(options)) {
                0 -> id = longAdapter.a(reader)
                1 -> title = widgetTextAdapter.a(reader)
                2 -> background = backgroundAdapter.a(reader)
                3 -> action = stringAdapter.a(reader)
                4 -> event = stringAdapter.a(reader)
                5 -> behaviorInList = stringAdapter.a(reader)
                6 -> openedState = itemAdapter.a(reader)
                7 -> openedStateAfterRefresh = itemAdapter.a(reader)
                -1 -> {
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        // openedTime and refreshTime are not passed, so every parsed item starts with both at 0.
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

    override fun e(writer: x46, value: StoriesItemWidget?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // openedTime and refreshTime are never written, so they are lost in a write followed by a
        // read.
        writer.d()
        writer.N("id")
        longAdapter.e(writer, value.id)
        writer.N("title")
        widgetTextAdapter.e(writer, value.title)
        writer.N("background")
        backgroundAdapter.e(writer, value.background)
        writer.N("action")
        stringAdapter.e(writer, value.action)
        writer.N("event")
        stringAdapter.e(writer, value.event)
        writer.N("behaviorInList")
        stringAdapter.e(writer, value.behaviorInList)
        writer.N("openedState")
        itemAdapter.e(writer, value.openedState)
        writer.N("openedStateAfterRefresh")
        itemAdapter.e(writer, value.openedStateAfterRefresh)
        writer.u()
    }

    override fun toString() = "GeneratedJsonAdapter(StoriesItemWidget)"
}
