package ru.syredex.android.common.network.response

import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46
import unnamed.y9c

class CallToActionResponseJsonAdapter(
    moshi: s27
) : q36<CallToActionResponse>() {
    private val options: r46.a = r46.a.a_2.a("items")

    /**
     * The list type is built from MutableList with CallToAction as its element type.
     */
    private val callToActionListAdapter: q36<List<CallToAction>> = moshi.b(y9c.d(
        MutableList::class.java, CallToAction::class.java), emptySet<Annotation>(), "items")

    override fun a(reader: r46): CallToActionResponse {
        var items: List<CallToAction>? = null
        reader.d()
        while (reader.N()) {
            when (reader.H0(options)) {
                // A null items value throws here. A missing key throws after the loop.
                0 -> items = callToActionListAdapter.a(reader) ?: throw pjc.o("items",
                    "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        // Only null is rejected, so an empty items list passes through unchanged.
        return CallToActionResponse(
            items = items ?: throw pjc.h("items", "items", reader)
        )
    }

    override fun e(writer: x46, value: CallToActionResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.N("items")
        callToActionListAdapter.e(writer, value.items)
        writer.u()
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("CallToActionResponse").append(')')
    }
}
