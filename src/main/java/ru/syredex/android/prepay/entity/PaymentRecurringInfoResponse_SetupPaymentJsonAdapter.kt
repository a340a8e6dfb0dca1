/*
 * Converts the setup-payment object to and from a JSON object with two string keys,
 * "transaction_id" and "card". fromJson accepts the keys in any order and rejects explicit nulls.
 * It records which keys appeared in a bit mask, and that mask decides between the plain
 * two-argument constructor and a four-argument constructor that is looked up by reflection and
 * also receives the mask. toJson always writes both keys.
 */
package ru.syredex.android.prepay.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentRecurringInfoResponse_SetupPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentRecurringInfoResponse.SetupPayment>() {

    /**
     * The indexes match the when branches in fromJson: 0 is transaction_id, 1 is card, and -1
     * stands for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transaction_id", "card")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "transactionId")

    /**
     * Caches the constructor after the first reflective lookup so later parses skip
     * getDeclaredConstructor; volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentRecurringInfoResponse.SetupPayment>? = null

    override fun fromJson(reader: JsonReader): PaymentRecurringInfoResponse.SetupPayment {
        var transactionId: String? = null
        var card: String? = null
        reader.beginObject()
        // Starts with every bit set; reading a key clears its bit, bit 0 for transaction_id and
        // bit 1 for card.
        var flags = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)){
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {transactionId = stringAdapter.fromJson(reader)
                    if (transactionId == null) {
                        throw Util.unexpectedNull("transactionId", "transaction_id", reader)
                    }
                    flags = flags and 0x1.inv()
                }
                1 -> {
                    card = stringAdapter.fromJson(reader)
                    if (card == null) {
                        throw Util.unexpectedNull("card", "card", reader)
                    }
                    flags = flags and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // If both keys were read, -1 with bits 0 and 1 cleared is -4, so the non-null assertions
        // below hold.
        if (flags == 0x3.inv()) {
            return PaymentRecurringInfoResponse.SetupPayment(transactionId!!, card!!)
        }
        // Reached only when a key is absent. For example, JSON with just transaction_id leaves
        // flags at -2, with bit 1 still marking card as missing, and card is passed as null
        // alongside that mask.
        val constructor = constructorRef ?: PaymentRecurringInfoResponse.SetupPayment::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return constructor.newInstance(transactionId, card, flags, null)
    }

    override fun toJson(writer: JsonWriter, value: PaymentRecurringInfoResponse.SetupPayment?) {
        if (value == null) {
            // Null is refused here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transaction_id")
        stringAdapter.toJson(writer, value.transactionId)
        writer.name("card")
        stringAdapter.toJson(writer, value.card)
        writer.endObject()
    }

    override fun toString(): String = buildString(63) { append("GeneratedJsonAdapter(").append("PaymentRecurringInfoResponse.SetupPayment").append(')') }
}
