/*
 * Maps TaxesListResponse to and from a JSON object whose "taxes" field holds an array of Tax. It
 * uses a List<Tax> adapter that Moshi builds from the parameterized type. Unknown names are
 * skipped, and the list must be present and non-null, while its elements are left to the nested
 * adapter.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Tax

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TaxesListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaxesListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("taxes")

    /**
     * Types.newParameterizedType keeps the Tax element type, which a raw List class would lose to
     * erasure.
     */
    private val listOfTaxAdapter: JsonAdapter<List<Tax>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Tax::class.java), emptySet(), "taxes")

    /**
     * 39 is the 21-character prefix plus the 17-character class name plus 1.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TaxesListResponse").append(')') }

    public override fun fromJson(reader: JsonReader): TaxesListResponse {
        var taxes: List<Tax>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array passes and yields an empty list; a JSON null throws here.
                0 -> taxes = listOfTaxAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxes",
                        "taxes", reader)
            }
        }
        reader.endObject()
        // If "taxes" is absent, taxes is still null here and missingProperty is thrown.
        return TaxesListResponse(
            taxes = taxes ?: throw Util.missingProperty("taxes", "taxes", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TaxesListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("taxes")
        listOfTaxAdapter.toJson(writer, value_.taxes)
        writer.endObject()
    }
}
