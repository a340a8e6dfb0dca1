/*
 * Reads and writes an AutoPaymentRegistrationResponse as a JSON object with one key, id, which is
 * parsed by the Long adapter from Moshi. Unknown keys are skipped, and the result is built only
 * after the object is closed.
 */
package ru.syredex.android.autopayment.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AutoPaymentRegistrationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AutoPaymentRegistrationResponse>() {
    private val options = JsonReader.Options.of("id")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): AutoPaymentRegistrationResponse {
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id throws at once; an absent id throws only after endObject, through
                // missingProperty below.
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AutoPaymentRegistrationResponse(
            id = id ?: throw missingProperty("id", "id", reader)
        )
    }

    /**
     * Rejects a null value with NullPointerException instead of writing JSON null; callers that
     * want null output wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: AutoPaymentRegistrationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id").apply { longAdapter.toJson(writer, value_.id) }
        writer.endObject()
    }

    /**
     * 53 is the exact length of the built string: 21 for the prefix, 31 for the class name, 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("AutoPaymentRegistrationResponse").append(')')
    }
}
