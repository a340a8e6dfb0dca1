package ru.syredex.android.common.network.response

import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

class CallToActionJsonAdapter(
    moshi: s27
) : q36<CallToAction>() {
    /**
     * These names in this order give the indices 0 to 4 used by the when branches.
     */
    private val options: r46.a = r46.a.a_2.a("type", "iconUrl", "title",
        "subtitle", "action")

    /**
     * One shared adapter serves all five properties, since each is a required String.
     */
    private val stringAdapter: q36<String> = moshi.b(String::class.java, emptySet<Annotation>(),
        "type")

    /**
     * Any field that is null or absent throws, so a partial item fails the read.
     */
    override fun a(reader: r46): CallToAction {
        var type: String? = null
        var iconUrl: String? = null
        var title: String? = null
        var subtitle: String? = null
        var action: String? = null
        reader.d()
        while (reader.N()) {
            when (reader.H0(options)) {
                0 -> type = stringAdapter.a(reader) ?: throw pjc.o("type", "type",
                    reader)
                1 -> iconUrl = stringAdapter.a(reader) ?: throw pjc.o("iconUrl", "iconUrl",
                    reader)
                2 -> title = stringAdapter.a(reader) ?: throw pjc.o("title", "title",
                    reader)
                3 -> subtitle = stringAdapter.a(reader) ?: throw pjc.o("subtitle",
                    "subtitle", reader)
                4 -> action = stringAdapter.a(reader) ?: throw pjc.o("action", "action",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        return CallToAction(
            type = type ?: throw pjc.h("type", "type", reader),
            iconUrl = iconUrl ?: throw pjc.h("iconUrl", "iconUrl", reader),
            title = title ?: throw pjc.h("title", "title", reader),
            subtitle = subtitle ?: throw pjc.h("subtitle", "subtitle", reader),
            action = action ?: throw pjc.h("action", "action", reader)
        )
    }

    override fun e(writer: x46, value: CallToAction?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        // Keys are written with the same names that a() reads, so the output reads back in.
        writer.N("type")
        stringAdapter.e(writer, value.type)
        writer.N("iconUrl")
        stringAdapter.e(writer, value.iconUrl)
        writer.N("title")
        stringAdapter.e(writer, value.title)
        writer.N("subtitle")
        stringAdapter.e(writer, value.subtitle)
        writer.N("action")
        stringAdapter.e(writer, value.action)
        writer.u()
    }

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("CallToAction").append(')')
    }
}
