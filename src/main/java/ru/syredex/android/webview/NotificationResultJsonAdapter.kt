package ru.syredex.android.webview

import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

internal class NotificationResultJsonAdapter(moshi: s27) : q36<NotificationResult>() {
    private val options: r46.a = r46.a.a_2.a("isEnable")

    private val booleanAdapter: q36<Boolean> =
        moshi.b(Boolean::class.javaPrimitiveType, emptySet(), "isEnable")

    public override fun a(reader: r46): NotificationResult {
        reader.d()
        var isEnable: Boolean? = null
        while (reader.N()) {
            when (reader.H0(options)) {
                // A null value throws instead of defaulting to false.
                0 -> isEnable = booleanAdapter.a(reader) ?: throw pjc.o("isEnable",
                        "isEnable", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        // This throws when isEnable never appeared.
        return NotificationResult(
                isEnable = isEnable ?: throw pjc.h("isEnable", "isEnable", reader)
        )
    }

    public override fun e(writer: x46, value: NotificationResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.N("isEnable")
        booleanAdapter.e(writer, value.isEnable)
        writer.u()
    }

    /**
     * 40 = 21 + 18 + 1.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NotificationResult").append(')') }
}
