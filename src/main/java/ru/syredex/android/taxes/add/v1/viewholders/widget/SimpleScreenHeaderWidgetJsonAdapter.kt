package ru.syredex.android.taxes.add.v1.viewholders.widget

import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

/** @see SimpleScreenHeaderWidget */
class SimpleScreenHeaderWidgetJsonAdapter(moshi: s27) : q36<SimpleScreenHeaderWidget>() {

    /**
     * The when-branch indices in a() depend on this order: title is 0, subtitle is 1, icon is 2.
     */
    val options: r46.a = r46.a.a(
            "title",
            "subtitle",
            "icon")

    /**
     * This one String adapter reads and writes every field, since all three share the same type.
     */
    val stringAdapter: q36<String?> = moshi
            .b(String::class.java, emptySet(), "title")

    override fun a(reader: r46): SimpleScreenHeaderWidget? {
        reader.d()
        var title: String? = null
        var subtitle: String? = null
        var icon: String? = null

        while (reader.N()) {
            // Unlisted keys get -1 and are skipped, so extra keys do not break parsing.
            when (reader.H0(options)) {
                0 -> title = stringAdapter.a(reader)
                1 -> subtitle = stringAdapter.a(reader)
                2 -> icon = stringAdapter.a(reader)
                -1 -> {
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        // Missing keys are not checked. An empty object produces a header with all fields null.
        return SimpleScreenHeaderWidget(
                title = title,
                subtitle = subtitle,
                icon = icon)
    }

    override fun e(writer: x46, value: SimpleScreenHeaderWidget?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        // Keys are always written in this order, each followed by its value.
        writer.N("title")
        stringAdapter.e(writer, value.title)
        writer.N("subtitle")
        stringAdapter.e(writer, value.subtitle)
        writer.N("icon")
        stringAdapter.e(writer, value.icon)
        writer.u()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SimpleScreenHeaderWidget)"
}
