package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

internal class BankInfoJsonAdapter(
    moshi: s27
) : q36<BankInfo>() {
    /**
     * Branch numbers in a() follow this order: 0 scheme, 1 packageName, 2 isInstalledApp.
     * Reordering these names means reordering the when branches too.
     */
    private val options: r46.a = r46.a.a(
        "scheme",
        "packageName",
        "isInstalledApp"
    )

    private val schemeAdapter: q36<String> = moshi.b(String::class.java, emptySet(), "scheme")
    private val packageNameAdapter: q36<String?> = moshi.b(String::class.java, emptySet(), "packageName")
    private val isInstalledAppAdapter: q36<Boolean> = moshi.b(
        Boolean::class.java, emptySet(), "isInstalledApp")

    override fun a(reader: r46): BankInfo {
        var scheme: String? = null
        var packageName: String? = null
        var isInstalledApp: Boolean? = null
        reader.d()
        while (reader.N()) {
            when (reader.H0(options)) {
                // An explicit null for a required field throws at once instead of being treated as
                // absent.
                0 -> scheme = schemeAdapter.a(reader) ?: throw pjc.o(
                    "scheme", "scheme", reader
                )
                // packageName accepts null and stays null when the key is missing.
                1 -> packageName = packageNameAdapter.a(reader)
                2 -> isInstalledApp = isInstalledAppAdapter.a(reader) ?: throw pjc.o(
                    "isInstalledApp", "isInstalledApp", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        // Missing required keys are only detected here, after the whole object is read. A repeated
        // key keeps its last value.
        return BankInfo(
            scheme = scheme ?: throw pjc.h("scheme", "scheme", reader),
            packageName = packageName,
            isInstalledApp = isInstalledApp ?: throw pjc.h("isInstalledApp", "isInstalledApp", reader)
        )
    }

    override fun e(writer: x46, value: BankInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.N("scheme")
        schemeAdapter.e(writer, value.scheme)
        writer.N("packageName")
        packageNameAdapter.e(writer, value.packageName)
        writer.N("isInstalledApp")
        isInstalledAppAdapter.e(writer, value.isInstalledApp)
        writer.u()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("BankInfo").append(')')
    }
}
