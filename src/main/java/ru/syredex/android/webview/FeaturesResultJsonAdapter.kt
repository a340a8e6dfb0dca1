package ru.syredex.android.webview

import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46
import unnamed.y9c

internal class FeaturesResultJsonAdapter(moshi: s27) : q36<FeaturesResult>() {
    private val options: r46.a = r46.a.a_2.a("features")

    /**
     * The boxed Integer type lets list entries be null, as List<Int?> requires.
     */
    private val listOfIntAdapter: q36<List<Int?>> =
        moshi.b(y9c.d(List::class.java, Int::class.javaObjectType),
            emptySet(), "features")

    public override fun a(reader: r46): FeaturesResult {
        reader.d()
        var features: List<Int?>? = null
        while (reader.N()) {
            when (reader.H0(options)) {
                // Only a null list throws. Null entries inside the list are kept.
                0 -> features = listOfIntAdapter.a(reader) ?: throw pjc.o("features",
                        "features", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        // A missing "features" key leaves this null, so it throws.
        return FeaturesResult(
                features = features ?: throw pjc.h("features", "features",
                        reader)
        )
    }

    public override fun e(writer: x46, value: FeaturesResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.N("features")
        listOfIntAdapter.e(writer, value.features)
        writer.u()
    }

    /**
     * 36 = 21 prefix + 14 name + 1 bracket.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FeaturesResult").append(')') }
}
