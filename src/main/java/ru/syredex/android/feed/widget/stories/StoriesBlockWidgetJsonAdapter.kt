package ru.syredex.android.feed.widget.stories

import unnamed.GridWidgetItem
import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46
import unnamed.y9c

internal class StoriesBlockWidgetJsonAdapter(moshi: s27) : q36<StoriesBlockWidget>() {
    private val options = r46.a.a("items")
    private val listAdapter: q36<List<GridWidgetItem>> = moshi.b(
        y9c.d(List::class.java, GridWidgetItem::class.java),
        emptySet(),
        "items",
    )

    override fun a(reader: r46): StoriesBlockWidget {
        var items: List<GridWidgetItem>? = null
        reader.d()
        while (reader.N()) {
            when (reader.H0(options)) {
                // An explicit null list throws here, and a missing key throws below, so items is
                // never null.
                0 -> items = listAdapter.a(reader) ?: throw pjc.o("items", "items", reader)
                -1 -> {
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        // Reached with null only when the items key was absent.
        return StoriesBlockWidget(items ?: throw pjc.h("items", "items", reader))
    }

    override fun e(writer: x46, value: StoriesBlockWidget?) {
        // Null values are refused; the message points callers to nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.N("items")
        listAdapter.e(writer, value.items)
        writer.u()
    }

    override fun toString() = "GeneratedJsonAdapter(StoriesBlockWidget)"
}
