package ru.syredex.android.taxes.add.v1.viewholders.widget

import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

/** @see RoundedTitleWidget */
class RoundedTitleWidgetJsonAdapter(moshi: s27) : q36<RoundedTitleWidget>() {

    /**
     * Index 0 in a() refers to "text" in this list.
     */
    val options: r46.a = r46.a.a("text")

    val stringAdapter: q36<String?> = moshi
            .b(String::class.java, emptySet(), "text")

    override fun a(reader: r46): RoundedTitleWidget? {
        reader.d()
        var text: String? = null

        while (reader.N()) {
            // A key other than "text" gets -1 and is skipped, not treated as an error.
            when (reader.H0(options)) {
                0 -> text = stringAdapter.a(reader)
                -1 -> {
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        // Without a "text" key, the widget is built with null text.
        return RoundedTitleWidget(text = text)
    }

    override fun e(writer: x46, value: RoundedTitleWidget?) {
        // A null value throws here and is not written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.N("text")
        stringAdapter.e(writer, value.text)
        writer.u()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoundedTitleWidget)"
}
