/*
 * Converts Bank to and from a JSON object with keys bankName, packageName, logoURL and scheme.
 * fromJson reads keys in any order, skips unknown ones and builds the Bank after the closing
 * brace. It throws if a required key is missing or null. packageName goes through a separate
 * nullable adapter, so a null or absent value is accepted. toJson writes the four keys in a fixed
 * order.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class BankJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Bank>() {
    /**
     * The JSON key logoURL differs in case from the property logoUrl; indexes 0 to 3 must match
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bankName", "packageName", "logoURL", "scheme")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "bankName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "packageName")

    override fun fromJson(reader: JsonReader): Bank {
        var bankName: String? = null
        var packageName: String? = null
        var logoUrl: String? = null
        var scheme: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bankName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankName",
                    "bankName", reader)
                // No null check: a JSON null and a missing key both leave packageName null.
                1 -> packageName = nullableStringAdapter.fromJson(reader)
                2 -> logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl", "logoURL",
                    reader)
                3 -> scheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheme", "scheme",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked in the order bankName, logoUrl, scheme, so with several
        // missing only the first is reported.
        return Bank(
            bankName = bankName ?: throw Util.missingProperty("bankName", "bankName", reader),
            packageName = packageName,
            logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logoURL", reader),
            scheme = scheme ?: throw Util.missingProperty("scheme", "scheme", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Bank?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bankName")
        stringAdapter.toJson(writer, value.bankName)
        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value.packageName)
        writer.name("logoURL")
        stringAdapter.toJson(writer, value.logoUrl)
        writer.name("scheme")
        stringAdapter.toJson(writer, value.scheme)
        writer.endObject()
    }

    /**
     * 26 is the exact length of GeneratedJsonAdapter(Bank).
     */
    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Bank").append(')')
    }
}
