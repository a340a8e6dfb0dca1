package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

internal class InfoContentJsonAdapter(
    moshi: s27
) : q36<InfoContent>() {

    private val options: r46.a = r46.a.a(
        "title",
        "description"
    )

    /**
     * One non-null adapter serves both title and description, since both are required strings.
     */
    private val stringAdapter: q36<String> = moshi.b(String::class.java, emptySet(), "title")

    override fun a(reader: r46): InfoContent {
        var title: String? = null
        var description: String? = null
        reader.d()
        while (reader.N()) {
            // Branch numbers follow the options order: 0 title, 1 description.
            when (reader.H0(options)) {
                0 -> title = stringAdapter.a(reader) ?: throw pjc.o(
                    "title", "title", reader
                )
                1 -> description = stringAdapter.a(reader) ?: throw pjc.o(
                    "description", "description", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        // A missing key throws here; an explicit null has already thrown inside the loop.
        return InfoContent(
            title = title ?: throw pjc.h("title", "title", reader),
            description = description ?: throw pjc.h("description", "description", reader)
        )
    }

    override fun e(writer: x46, value: InfoContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.N("title")
        stringAdapter.e(writer, value.title)
        writer.N("description")
        stringAdapter.e(writer, value.description)
        writer.u()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("InfoContent").append(')')
    }
}
