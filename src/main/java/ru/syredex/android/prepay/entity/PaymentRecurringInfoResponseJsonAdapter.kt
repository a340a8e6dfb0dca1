/*
 * Converts between JSON objects and PaymentRecurringInfoResponse with Moshi. fromJson scans the
 * object's names and hands the "cards" value to the BankCard list adapter. It records in a bit
 * mask whether that key was seen, and the mask then picks either the plain constructor or a cached
 * reflective one that fills in the default. toJson always writes the "cards" name.
 */
package ru.syredex.android.prepay.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentRecurringInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentRecurringInfoResponse>() {


    private val options: JsonReader.Options = JsonReader.Options.of("cards")

    /**
     * Built once per adapter instance. The "cards" argument only labels the property in Moshi
     * error messages.
     */
    private val listOfBankCardAdapter: JsonAdapter<List<PaymentRecurringInfoResponse.BankCard>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, PaymentRecurringInfoResponse.BankCard::class.java),
            emptySet(),
            "cards")


    @Volatile
    private var constructor: Constructor<PaymentRecurringInfoResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PaymentRecurringInfoResponse)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PaymentRecurringInfoResponse {
        var cards: List<PaymentRecurringInfoResponse.BankCard>? = null
        // All bits start set, and bit 0 is cleared when "cards" appears, so a bit still set means
        // its default must be applied. A JSON null for "cards" still clears the bit and yields a
        // null list.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cards = listOfBankCardAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                  }
            }
        }
        reader.endObject()
        
        // Example: {"cards": []} leaves mask0 at 0xfffffffe and takes the direct constructor. {}
        // leaves it at -1 and goes through the reflective path with bit 0 set.
        return if (mask0 == 0xfffffffe.toInt()) {
            PaymentRecurringInfoResponse(cards)
        } else {
            // Properties left unset go through the synthetic constructor that applies their defaults
            val localConstructor: Constructor<PaymentRecurringInfoResponse> =
                this.constructor ?: PaymentRecurringInfoResponse::class.java.getDeclaredConstructor(
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructor = it }
            localConstructor.newInstance(
                    cards,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentRecurringInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        listOfBankCardAdapter.toJson(writer, value.cards)
        writer.endObject()
    }
}
