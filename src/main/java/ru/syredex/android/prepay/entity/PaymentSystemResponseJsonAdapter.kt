/*
 * Maps PaymentSystemResponse to and from a JSON object with three keys, using one adapter per
 * value type. None of the properties has a default, so fromJson needs no bit mask or reflective
 * constructor. It collects each value while scanning and throws as soon as a key holds JSON null.
 * After the object closes, it throws missingProperty for any key that never appeared. toJson
 * writes the three keys in declaration order.
 */
package ru.syredex.android.prepay.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentSystemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentSystemResponse>() {


    private val options: JsonReader.Options = JsonReader.Options.of("paymentSystem",
            "canBePaidIds",
            "availablePaymentSystems")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "paymentSystem")

    /**
     * Long::class.javaObjectType gives the boxed java.lang.Long, because a List's element type
     * cannot be a primitive.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
            "canBePaidIds")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "availablePaymentSystems")

    override fun toString(): String = "GeneratedJsonAdapter(PaymentSystemResponse)"

    override fun fromJson(reader: JsonReader): PaymentSystemResponse {
        var paymentSystem: String? = null
        var canBePaidIds: List<Long>? = null
        var availablePaymentSystems: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown name. An unknown
            // name is skipped along with its value, so extra fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    paymentSystem = stringAdapter.fromJson(reader)
                    if (paymentSystem == null) {
                        throw Util.unexpectedNull("paymentSystem", "paymentSystem", reader)
                    }
                }
                1 -> {
                    // Only a null list is rejected here; this code does not inspect the elements.
                    canBePaidIds = listOfLongAdapter.fromJson(reader)
                    if (canBePaidIds == null) {
                        throw Util.unexpectedNull("canBePaidIds", "canBePaidIds", reader)
                    }
                }
                2 -> {
                    availablePaymentSystems = listOfStringAdapter.fromJson(reader)
                    if (availablePaymentSystems == null) {
                        throw Util.unexpectedNull("availablePaymentSystems",
                                "availablePaymentSystems", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, since each match simply reassigns the local.
        // Example: {"paymentSystem":"a","canBePaidIds":[1]} reaches this point with
        // availablePaymentSystems still null, so it throws missingProperty.
        return PaymentSystemResponse(
            paymentSystem ?: throw Util.missingProperty("paymentSystem", "paymentSystem", reader),
            canBePaidIds ?: throw Util.missingProperty("canBePaidIds", "canBePaidIds", reader),
            availablePaymentSystems ?: throw Util.missingProperty("availablePaymentSystems",
                    "availablePaymentSystems", reader)
        )
    }

    /**
     * A null value throws rather than writing JSON null. Callers that need null output must wrap
     * the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: PaymentSystemResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentSystem")
        stringAdapter.toJson(writer, value.paymentSystem)
        writer.name("canBePaidIds")
        listOfLongAdapter.toJson(writer, value.canBePaidIds)
        writer.name("availablePaymentSystems")
        listOfStringAdapter.toJson(writer, value.availablePaymentSystems)
        writer.endObject()
    }
}
