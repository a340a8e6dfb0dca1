package ru.syredex.android.webview

import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

internal class HibernationStatusResultJsonAdapter(moshi: s27) :
    q36<HibernationStatusResult>() {
    /**
     * Index 0 is isAvailable and index 1 is isDisable, so swapping the names here swaps the
     * fields.
     */
    private val options: r46.a = r46.a.a_2.a("isAvailable", "isDisable")

    /**
     * This one adapter serves both fields, although its name argument mentions only isAvailable.
     */
    private val booleanAdapter: q36<Boolean> =
        moshi.b(Boolean::class.javaPrimitiveType, emptySet(), "isAvailable")

    public override fun a(reader: r46): HibernationStatusResult {
        reader.d()
        var isAvailable: Boolean? = null
        var isDisable: Boolean? = null
        while (reader.N()) {
            when (reader.H0(options)) {
                0 -> isAvailable = booleanAdapter.a(reader) ?: throw pjc.o("isAvailable",
                        "isAvailable", reader)
                // A JSON null throws for either flag and is never read as false.
                1 -> isDisable = booleanAdapter.a(reader) ?: throw pjc.o("isDisable",
                        "isDisable", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        // Both keys must have appeared. If both are missing, isAvailable is checked first and
        // throws.
        return HibernationStatusResult(
                isAvailable = isAvailable ?: throw pjc.h("isAvailable", "isAvailable",
                        reader),
                isDisable = isDisable ?: throw pjc.h("isDisable", "isDisable", reader)
        )
    }

    public override fun e(writer: x46, value: HibernationStatusResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.N("isAvailable")
        booleanAdapter.e(writer, value.isAvailable)
        writer.N("isDisable")
        booleanAdapter.e(writer, value.isDisable)
        writer.u()
    }

    /**
     * 45 = 21 + 23 + 1.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("HibernationStatusResult").append(')') }
}
