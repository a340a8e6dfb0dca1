/*
 * Converts TaxUinInfoResponse to and from a JSON object with the keys "tax" and "profile". Unknown
 * keys are skipped, and a missing or null tax stays null. The profile must be present and
 * non-null, or reading throws. Writing emits both keys in a fixed order.
 */
package ru.syredex.android.uin.entity

import ru.syredex.android.common.entities.Tax
import ru.syredex.android.profile.entities.Profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaxUinInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TaxUinInfoResponse>() {
    /**
     * selectName returns 0 for "tax" and 1 for "profile" in this order, which matches the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("tax", "profile")

    private val taxAdapter: JsonAdapter<Tax?> =
        moshi.adapter<Tax?>(Tax::class.java, emptySet(), "tax")

    private val profileAdapter: JsonAdapter<Profile> =
        moshi.adapter<Profile>(Profile::class.java, emptySet(), "profile")

    override fun fromJson(reader: JsonReader): TaxUinInfoResponse {
        var tax: Tax? = null
        var profile: Profile? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tax = taxAdapter.fromJson(reader)
                // An explicit JSON null for profile fails here, at the value itself, before the
                // rest of the object is read.
                1 -> profile = profileAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("profile", "profile", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TaxUinInfoResponse(
                tax = tax,
                profile = profile ?: throw Util.missingProperty("profile", "profile", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: TaxUinInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tax")
        taxAdapter.toJson(writer, value.tax)
        writer.name("profile")
        profileAdapter.toJson(writer, value.profile)
        writer.endObject()
    }

    /**
     * Capacity 40 fits the label exactly: 21 for the prefix, 18 for the class name and 1 for the
     * closing bracket.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TaxUinInfoResponse").append(')')
    }
}
