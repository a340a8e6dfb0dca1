package ru.syredex.android.policy.form.entity.common

import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

class PtsJsonAdapter(
    moshi: s27
) : q36<Pts>() {

    /**
     * Index 0 is date and 1 is number, matching the when branches below.
     */
    private val options: r46.a = r46.a.a_2.a("date", "number")
    private val stringAdapter: q36<String?> = moshi.b(
        String::class.java,
        emptySet(),
        "date",
    )

    /**
     * A missing key only leaves its field null, a repeated key keeps its last value, and a key
     * outside options (-1) sets nothing.
     */
    override fun a(reader: r46): Pts {
        reader.d()

        var date: String? = null
        var number: String? = null

        while (reader.N()) {
            when (reader.H0(options)) {
                0 -> date = stringAdapter.a(reader)
                1 -> number = stringAdapter.a(reader)
                -1 -> {
                    reader.S0()
                    reader.U0()
                }
            }
        }

        reader.u()

        return Pts(
            date = date,
            number = number,
        )
    }

    /**
     * Null is refused rather than written.
     */
    override fun e(writer: x46, value: Pts?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.d()
        writer.N("date")
        stringAdapter.e(writer, value.date)
        writer.N("number")
        stringAdapter.e(writer, value.number)
        writer.u()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Pts)"
}
