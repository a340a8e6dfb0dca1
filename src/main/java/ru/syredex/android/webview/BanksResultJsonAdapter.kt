package ru.syredex.android.webview

import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46
import unnamed.y9c

internal class BanksResultJsonAdapter(moshi: s27) : q36<BanksResult>() {
    /**
     * The read loop's branch numbers follow this name order: "banks" is 0, and any other name
     * gives -1.
     */
    private val options: r46.a = r46.a.a_2.a("banks")

    private val listOfStringAdapter: q36<List<String>> =
        moshi.b(y9c.d(List::class.java, String::class.java),
            emptySet(), "banks")

    public override fun a(reader: r46): BanksResult {
        reader.d()
        var banks: List<String>? = null
        while (reader.N()) {
            when (reader.H0(options)) {
                // A JSON null here throws instead of being stored. If the key repeats, the last
                // value wins.
                0 -> banks = listOfStringAdapter.a(reader) ?: throw pjc.o("banks",
                        "banks", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        // banks is still null here only if the key never appeared, and that case throws too.
        return BanksResult(
                banks = banks ?: throw pjc.h("banks", "banks", reader)
        )
    }

    public override fun e(writer: x46, value: BanksResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.N("banks")
        listOfStringAdapter.e(writer, value.banks)
        writer.u()
    }

    /**
     * 33 is the exact length: 21 for the prefix, 11 for the name and 1 for the bracket.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BanksResult").append(')') }
}
