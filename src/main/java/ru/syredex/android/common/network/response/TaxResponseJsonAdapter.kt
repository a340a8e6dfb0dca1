/*
 * Reads and writes TaxResponse as a JSON object with one required "tax" field. The Tax value
 * itself goes to the adapter that the Moshi instance supplies for Tax. fromJson skips unknown
 * names and fails on a null or missing tax, and toJson refuses a null TaxResponse.
 */
package ru.syredex.android.common.network.response

import ru.syredex.android.common.entities.Tax

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TaxResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaxResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tax")

    private val taxAdapter: JsonAdapter<Tax> = moshi.adapter(Tax::class.java, emptySet(), "tax")

    /**
     * Capacity 33 is the 21-character prefix, 11 for the class name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TaxResponse").append(')') }

    public override fun fromJson(reader: JsonReader): TaxResponse {
        var tax: Tax? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws at once; if "tax" repeats, the last value read wins.
                0 -> tax = taxAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tax", "tax",
                        reader)
            }
        }
        reader.endObject()
        // An object without "tax", such as {}, reaches here with tax still null and throws.
        return TaxResponse(
            tax = tax ?: throw Util.missingProperty("tax", "tax", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TaxResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tax")
        taxAdapter.toJson(writer, value_.tax)
        writer.endObject()
    }
}
