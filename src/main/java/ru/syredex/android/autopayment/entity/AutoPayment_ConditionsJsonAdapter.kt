/*
 * Maps AutoPayment.Conditions to a JSON object whose single key, FINE_AMOUNT, holds the amount,
 * which is parsed by the FineAmount adapter from Moshi. fromJson skips any other key and requires
 * FINE_AMOUNT to be present and non-null. toJson writes only that key.
 */
package ru.syredex.android.autopayment.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AutoPayment_ConditionsJsonAdapter(moshi: Moshi) : JsonAdapter<AutoPayment.Conditions>() {
    /**
     * The JSON key FINE_AMOUNT differs from the Kotlin property name amount, and the error
     * messages below report both names.
     */
    private val options = JsonReader.Options.of("FINE_AMOUNT")

    private val fineAmountAdapter = moshi.adapter<AutoPayment.FineAmount>(AutoPayment.FineAmount::class.java, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): AutoPayment.Conditions {
        var amount: AutoPayment.FineAmount? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = fineAmountAdapter.fromJson(reader)
                    ?: throw unexpectedNull("amount", "FINE_AMOUNT", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AutoPayment.Conditions(
            amount = amount ?: throw missingProperty("amount", "FINE_AMOUNT", reader)
        )
    }

    /**
     * Throws NullPointerException for a null value; otherwise the output is always an object with
     * exactly one key.
     */
    override fun toJson(writer: JsonWriter, value_: AutoPayment.Conditions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FINE_AMOUNT").apply { fineAmountAdapter.toJson(writer, value_.amount) }
        writer.endObject()
    }

    /**
     * 44 is 21 for the prefix, 22 for AutoPayment.Conditions and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AutoPayment.Conditions").append(')')
    }
}
