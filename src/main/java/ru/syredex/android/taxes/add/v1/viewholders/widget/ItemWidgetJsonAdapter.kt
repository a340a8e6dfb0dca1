package ru.syredex.android.taxes.add.v1.viewholders.widget

import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

/** @see ItemWidget */
class ItemWidgetJsonAdapter(moshi: s27) : q36<ItemWidget>() {

    /**
     * The when-branch indices in a() follow this name order, so reordering the list without the
     * branches would swap fields.
     */
    val options: r46.a = r46.a.a(
            "title",
            "subtitle",
            "clickId",
            "leftIcon")

    val stringAdapter: q36<String?> = moshi
            .b(String::class.java, emptySet(), "title")

    override fun a(reader: r46): ItemWidget? {
        reader.d()
        var title: String? = null
        var subtitle: String? = null
        var clickId: String? = null
        var leftIcon: String? = null

        while (reader.N()) {
            // -1 covers keys not listed in options. They are skipped rather than rejected, so
            // extra keys never fail the parse.
            when (reader.H0(options)) {
                0 -> title = stringAdapter.a(reader)
                1 -> subtitle = stringAdapter.a(reader)
                2 -> clickId = stringAdapter.a(reader)
                3 -> leftIcon = stringAdapter.a(reader)
                -1 -> {
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        // No key is required. An empty object yields an ItemWidget with all four fields null.
        return ItemWidget(
                title = title,
                subtitle = subtitle,
                clickId = clickId,
                leftIcon = leftIcon)
    }

    override fun e(writer: x46, value: ItemWidget?) {
        // A null widget is refused here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        // All four keys are always written, in this fixed order, whatever their values.
        writer.N("title")
        stringAdapter.e(writer, value.title)
        writer.N("subtitle")
        stringAdapter.e(writer, value.subtitle)
        writer.N("clickId")
        stringAdapter.e(writer, value.clickId)
        writer.N("leftIcon")
        stringAdapter.e(writer, value.leftIcon)
        writer.u()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ItemWidget)"
}
