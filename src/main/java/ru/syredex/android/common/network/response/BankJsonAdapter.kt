package ru.syredex.android.common.network.response

import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

class BankJsonAdapter(
    moshi: s27
) : q36<Bank>() {
    /**
     * Index order matches the when branches in a(). The JSON key logoURL maps to the property
     * logoUrl.
     */
    private val options: r46.a = r46.a.a_2.a("bankName", "packageName", "logoURL", "scheme")

    private val stringAdapter: q36<String> = moshi.b(String::class.java, emptySet<Annotation>(),
        "bankName")

    /**
     * A separate adapter is needed because packageName, unlike the other three, accepts null.
     */
    private val nullableStringAdapter: q36<String?> = moshi.b(String::class.java, emptySet<Annotation>(),
        "packageName")

    override fun a(reader: r46): Bank {
        var bankName: String? = null
        var packageName: String? = null
        var logoUrl: String? = null
        var scheme: String? = null
        reader.d()
        while (reader.N()) {
            when (reader.H0(options)) {
                0 -> bankName = stringAdapter.a(reader) ?: throw pjc.o("bankName",
                    "bankName", reader)
                // There is no null check here, so an explicit null and a missing key both leave
                // packageName null.
                1 -> packageName = nullableStringAdapter.a(reader)
                2 -> logoUrl = stringAdapter.a(reader) ?: throw pjc.o("logoUrl", "logoURL",
                    reader)
                3 -> scheme = stringAdapter.a(reader) ?: throw pjc.o("scheme", "scheme",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        return Bank(
            bankName = bankName ?: throw pjc.h("bankName", "bankName", reader),
            packageName = packageName,
            logoUrl = logoUrl ?: throw pjc.h("logoUrl", "logoURL", reader),
            scheme = scheme ?: throw pjc.h("scheme", "scheme", reader)
        )
    }

    /**
     * A null Bank throws. Nullable values need the wrapper named in the message.
     */
    override fun e(writer: x46, value: Bank?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.N("bankName")
        stringAdapter.e(writer, value.bankName)
        writer.N("packageName")
        nullableStringAdapter.e(writer, value.packageName)
        writer.N("logoURL")
        stringAdapter.e(writer, value.logoUrl)
        writer.N("scheme")
        stringAdapter.e(writer, value.scheme)
        writer.u()
    }

    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Bank").append(')')
    }
}
