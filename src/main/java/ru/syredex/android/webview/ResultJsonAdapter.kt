package ru.syredex.android.webview

import java.lang.reflect.Type
import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

internal class ResultJsonAdapter<T>(moshi: s27, types: Array<Type?>) :
    q36<Result<T>>() {
    /**
     * types holds the concrete type for T. Exactly one entry is required, or construction fails.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: r46.a = r46.a.a_2.a("action", "result")

    private val stringAdapter: q36<String> = moshi.b(String::class.java, emptySet(),
            "action")

    /**
     * This adapter depends on types[0], so each T needs its own ResultJsonAdapter instance.
     */
    private val resultAdapter: q36<T> = moshi.b(types[0], emptySet(), "result")

    public override fun a(reader: r46): Result<T> {
        reader.d()
        var action: String? = null
        var result: T? = null
        while (reader.N()) {
            when (reader.H0(options)) {
                0 -> action = stringAdapter.a(reader) ?: throw pjc.o("action",
                        "action", reader)
                // A null result throws, so a null value of T can never be read.
                1 -> result = resultAdapter.a(reader) ?: throw pjc.o("result",
                        "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        // Both keys are required, and action is checked before result.
        return Result<T>(
                action = action ?: throw pjc.h("action", "action", reader),
                result = result ?: throw pjc.h("result", "result", reader)
        )
    }

    public override fun e(writer: x46, value: Result<T>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.N("action")
        stringAdapter.e(writer, value.action)
        writer.N("result")
        resultAdapter.e(writer, value.result)
        writer.u()
    }

    /**
     * 28 = 21 + 6 + 1.
     */
    public override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Result").append(')') }
}
