/*
 * Reads and writes AppInfo as a JSON object with five named keys, using String and Boolean
 * adapters taken from the Moshi instance once at construction. fromJson collects each key into a
 * nullable local, skips keys it does not know, throws on an explicit null, and after the object
 * closes throws for any key that never appeared. toJson writes all five keys in a fixed order.
 */
package ru.syredex.android.prepay.paymethod.sbp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelectSbpContract_AppInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelectSbpContract.AppInfo>() {
    /**
     * selectName returns the position in this list, so the when branches below must follow this
     * same order, from 0 for packageName to 4 for isInstalledApp.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "packageName", "bankName", "logoUrl", "scheme", "isInstalledApp"
    )
    /**
     * One String adapter serves all four text fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "packageName"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isInstalledApp"
    )

    override fun fromJson(r: JsonReader): SelectSbpContract.AppInfo {
        var packageName: String? = null
        var bankName: String? = null
        var logoUrl: String? = null
        var scheme: String? = null
        var isInstalledApp: Boolean? = null
        r.beginObject()
        while (r.hasNext()) {
            // A key not in options gives -1.
            when (r.selectName(options)) {
                // An explicit JSON null throws at once instead of leaving the field unset.
                0 -> packageName = stringAdapter.fromJson(r)
                    ?: throw Util.unexpectedNull("packageName", "packageName", r)
                1 -> bankName = stringAdapter.fromJson(r)
                    ?: throw Util.unexpectedNull("bankName", "bankName", r)
                2 -> logoUrl = stringAdapter.fromJson(r)
                    ?: throw Util.unexpectedNull("logoUrl", "logoUrl", r)
                3 -> scheme = stringAdapter.fromJson(r)
                    ?: throw Util.unexpectedNull("scheme", "scheme", r)
                4 -> isInstalledApp = booleanAdapter.fromJson(r)
                    ?: throw Util.unexpectedNull("isInstalledApp", "isInstalledApp", r)
                -1 -> {
                    // Both the name and its value are consumed, so extra keys such as "id" do not
                    // break parsing.
                    r.skipName()
                    r.skipValue()
                }
            }
        }
        // A repeated key keeps its last value; missing keys are checked only after the object
        // ends.
        r.endObject()
        // {"packageName":"a","bankName":"b"} gets through the loop and then throws missingProperty
        // for logoUrl.
        return SelectSbpContract.AppInfo(
            packageName = packageName ?: throw Util.missingProperty("packageName", "packageName", r),
            bankName = bankName ?: throw Util.missingProperty("bankName", "bankName", r),
            logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", r),
            scheme = scheme ?: throw Util.missingProperty("scheme", "scheme", r),
            isInstalledApp = isInstalledApp ?: throw Util.missingProperty("isInstalledApp", "isInstalledApp", r),
        )
    }

    override fun toJson(x: JsonWriter, value: SelectSbpContract.AppInfo?) {
        // A null value is rejected; it can only be written through a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        x.beginObject()
        x.name("packageName")
        stringAdapter.toJson(x, value.packageName)
        x.name("bankName")
        stringAdapter.toJson(x, value.bankName)
        x.name("logoUrl")
        stringAdapter.toJson(x, value.logoUrl)
        x.name("scheme")
        stringAdapter.toJson(x, value.scheme)
        x.name("isInstalledApp")
        booleanAdapter.toJson(x, value.isInstalledApp)
        x.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelectSbpContract.AppInfo)"
}
