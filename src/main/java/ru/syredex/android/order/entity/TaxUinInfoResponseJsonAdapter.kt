/*
 * Parses and writes TaxUinInfoResponse, where tax may be null or absent but profile is required.
 * fromJson collects both fields in a loop and builds the response only after the object ends. It
 * fails if profile was never read.
 */
package ru.syredex.android.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.profile.entities.Profile

class TaxUinInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TaxUinInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tax", "profile")

    private val nullableTaxAdapter: JsonAdapter<Tax?> =
            moshi.adapter(Tax::class.java, emptySet(), "tax")

    private val profileAdapter: JsonAdapter<Profile> =
            moshi.adapter(Profile::class.java, emptySet(), "profile")

    override fun fromJson(reader: JsonReader): TaxUinInfoResponse {
        var tax: Tax? = null
        var profile: Profile? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and names not in options are skipped
            // with their values.
            when (reader.selectName(options)) {
                0 -> tax = nullableTaxAdapter.fromJson(reader)
                // A profile key whose value is JSON null throws at once through unexpectedNull,
                // rather than leaving profile null.
                1 -> profile = profileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile",
                        "profile", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing profile throws missingProperty after the whole object is read: {"tax": null}
        // fails here, while an object with only a profile gives tax = null.
        return TaxUinInfoResponse(
                tax = tax,
                profile = profile ?: throw Util.missingProperty("profile", "profile", reader))
    }

    override fun toJson(writer: JsonWriter, value_: TaxUinInfoResponse?) {
        // A null response throws; writing JSON null needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tax")
        nullableTaxAdapter.toJson(writer, value_.tax)
        writer.name("profile")
        profileAdapter.toJson(writer, value_.profile)
        writer.endObject()
    }

    /**
     * The capacity of 40 is the exact length of the built string: 21 characters of prefix, 18 of
     * the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TaxUinInfoResponse").append(')')
    }
}
