package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

internal class PaymentButtonJsonAdapter(
    moshi: s27
) : q36<PaymentButton>() {
    /**
     * Positions here are the branch numbers in a(): 0 backgroundColor through 5 subtitleColor.
     */
    private val options: r46.a = r46.a.a(
        "backgroundColor",
        "iconUrl",
        "title",
        "titleColor",
        "subtitleText",
        "subtitleColor"
    )

    /**
     * Shared by the three required string fields, as nullableStringAdapter is shared by the three
     * optional ones.
     */
    private val stringAdapter: q36<String> = moshi.b(String::class.java, emptySet(), "backgroundColor")
    private val nullableStringAdapter: q36<String?> = moshi.b(String::class.java, emptySet(), "iconUrl")

    override fun a(reader: r46): PaymentButton {
        var backgroundColor: String? = null
        var iconUrl: String? = null
        var title: String? = null
        var titleColor: String? = null
        var subtitleText: String? = null
        var subtitleColor: String? = null
        reader.d()
        while (reader.N()) {
            when (reader.H0(options)) {
                0 -> backgroundColor = stringAdapter.a(reader) ?: throw pjc.o(
                    "backgroundColor", "backgroundColor", reader
                )
                // Optional fields take null as given and stay null when the key is absent.
                1 -> iconUrl = nullableStringAdapter.a(reader)
                2 -> title = stringAdapter.a(reader) ?: throw pjc.o(
                    "title", "title", reader
                )
                3 -> titleColor = stringAdapter.a(reader) ?: throw pjc.o(
                    "titleColor", "titleColor", reader
                )
                4 -> subtitleText = nullableStringAdapter.a(reader)
                5 -> subtitleColor = nullableStringAdapter.a(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        // Required fields missing from the object throw here. A repeated key keeps its last value.
        return PaymentButton(
            backgroundColor = backgroundColor ?: throw pjc.h("backgroundColor", "backgroundColor", reader),
            iconUrl = iconUrl,
            title = title ?: throw pjc.h("title", "title", reader),
            titleColor = titleColor ?: throw pjc.h("titleColor", "titleColor", reader),
            subtitleText = subtitleText,
            subtitleColor = subtitleColor
        )
    }

    /**
     * Every field is written in declaration order, optional ones included.
     */
    override fun e(writer: x46, value: PaymentButton?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.N("backgroundColor")
        stringAdapter.e(writer, value.backgroundColor)
        writer.N("iconUrl")
        nullableStringAdapter.e(writer, value.iconUrl)
        writer.N("title")
        stringAdapter.e(writer, value.title)
        writer.N("titleColor")
        stringAdapter.e(writer, value.titleColor)
        writer.N("subtitleText")
        nullableStringAdapter.e(writer, value.subtitleText)
        writer.N("subtitleColor")
        nullableStringAdapter.e(writer, value.subtitleColor)
        writer.u()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PaymentButton").append(')')
    }
}
