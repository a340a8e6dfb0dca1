/*
 * Maps TaxesUnitedResponse to and from a JSON object whose array sits under "unitedTaxes", while
 * the Kotlin property is named taxes. Both names appear in the error thrown for a null or missing
 * value. The TaxUnited list adapter comes from Moshi for the parameterized List type, and unknown
 * names are skipped.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.TaxUnited

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TaxesUnitedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaxesUnitedResponse>() {
    /**
     * Only the JSON name "unitedTaxes" is matched; a field called "taxes" counts as unknown and is
     * skipped, which leaves the property missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("unitedTaxes")

    private val listOfTaxUnitedAdapter: JsonAdapter<List<TaxUnited>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TaxUnited::class.java),
            emptySet(), "taxes")

    /**
     * 41 is the 21-character prefix plus the 19-character class name plus 1.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TaxesUnitedResponse").append(')') }

    public override fun fromJson(reader: JsonReader): TaxesUnitedResponse {
        var taxes: List<TaxUnited>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // The error arguments give the Kotlin property name first, then the JSON name.
                0 -> taxes = listOfTaxUnitedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxes",
                        "unitedTaxes", reader)
            }
        }
        reader.endObject()
        return TaxesUnitedResponse(
            taxes = taxes ?: throw Util.missingProperty("taxes", "unitedTaxes", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TaxesUnitedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unitedTaxes")
        listOfTaxUnitedAdapter.toJson(writer, value_.taxes)
        writer.endObject()
    }
}
