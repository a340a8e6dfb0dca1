/*
 * Converts PaymentTypeResponse to and from a JSON object with two required list keys, using one
 * list adapter for both. Reading walks the object once, keeps each known key's list in a nullable
 * local and skips unknown keys. The response is built only after the object closes, so an absent
 * key fails at the end, while an explicit null fails at once. Writing always emits both keys in a
 * fixed order.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.PaymentMethod
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentTypeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentTypeResponse>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 is availablePaymentTypes and
     * 1 is activePaymentTypes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("availablePaymentTypes", "activePaymentTypes")
    /**
     * Both properties have the same type, so one adapter serves them.
     */
    private val listOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethod::class.java), setOf<Annotation>(), "availablePaymentTypes")

    override fun fromJson(reader: JsonReader): PaymentTypeResponse {
        var availablePaymentTypes: List<PaymentMethod>? = null
        var activePaymentTypes: List<PaymentMethod>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> availablePaymentTypes = listOfPaymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availablePaymentTypes", "availablePaymentTypes", reader)
                1 -> activePaymentTypes = listOfPaymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activePaymentTypes", "activePaymentTypes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null, so construction throws missingProperty,
        // which names the property.
        return PaymentTypeResponse(
            availablePaymentTypes = availablePaymentTypes ?: throw Util.missingProperty("availablePaymentTypes", "availablePaymentTypes", reader),
            activePaymentTypes = activePaymentTypes ?: throw Util.missingProperty("activePaymentTypes", "activePaymentTypes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentTypeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availablePaymentTypes")
        listOfPaymentMethodAdapter.toJson(writer, value_.availablePaymentTypes)
        writer.name("activePaymentTypes")
        listOfPaymentMethodAdapter.toJson(writer, value_.activePaymentTypes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentTypeResponse)"
    }
}
