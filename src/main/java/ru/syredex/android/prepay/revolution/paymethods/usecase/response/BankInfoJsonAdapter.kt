/*
 * Turns a JSON object into BankInfo and back for Moshi. fromJson reads names one by one, matches
 * each against a fixed options list and hands its value to that field's adapter, which is built in
 * the constructor. toJson writes all three names in a fixed order.
 */
package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

internal class BankInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankInfo>() {
    /**
     * selectName returns the index in this list, so the when branches below rely on this order;
     * any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "scheme",
        "packageName",
        "isInstalledApp"
    )

    private val schemeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "scheme")
    private val packageNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "packageName")
    private val isInstalledAppAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isInstalledApp")

    override fun fromJson(reader: JsonReader): BankInfo {
        var scheme: String? = null
        var packageName: String? = null
        var isInstalledApp: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null scheme fails here with unexpectedNull, while a missing one
                // fails after the loop with missingProperty.
                0 -> scheme = schemeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "scheme", "scheme", reader
                )
                // packageName may be null, and if a key repeats, the later value wins.
                1 -> packageName = packageNameAdapter.fromJson(reader)
                2 -> isInstalledApp = isInstalledAppAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isInstalledApp", "isInstalledApp", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and skipValue drop the unknown pair, so the loop stays aligned on
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BankInfo(
            scheme = scheme ?: throw Util.missingProperty("scheme", "scheme", reader),
            packageName = packageName,
            isInstalledApp = isInstalledApp ?: throw Util.missingProperty("isInstalledApp", "isInstalledApp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BankInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scheme")
        schemeAdapter.toJson(writer, value.scheme)
        writer.name("packageName")
        packageNameAdapter.toJson(writer, value.packageName)
        writer.name("isInstalledApp")
        isInstalledAppAdapter.toJson(writer, value.isInstalledApp)
        writer.endObject()
    }

    /**
     * Capacity 30 is the exact length of GeneratedJsonAdapter(BankInfo): 21 + 8 + 1 characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("BankInfo").append(')')
    }
}
