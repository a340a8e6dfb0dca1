/*
 * Reads and writes PaymentRecurringInfoResponse.BankCard as a JSON object with four string keys,
 * through one shared String adapter. fromJson rejects a JSON null for any key and requires
 * "payment_system". It also tracks in mask0 which of the three defaulted keys were present. When
 * all of them were present it calls the primary constructor; when any is missing it uses a cached
 * reflective constructor that applies the defaults. toJson writes all four keys in a fixed order.
 */
package ru.syredex.android.prepay.entity

import java.lang.reflect.Constructor
import ru.syredex.android.prepay.entity.PaymentRecurringInfoResponse.BankCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentRecurringInfoResponse_BankCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankCard>() {


    private val options: JsonReader.Options = JsonReader.Options.of("transaction_id",
            "card",
            "payment_system",
            "bank_name")

    /**
     * The same String adapter is reused for every key, since all four properties share that type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "transactionId")

    @Volatile
    private var constructor: Constructor<BankCard>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PaymentRecurringInfoResponse.BankCard)"

    override fun fromJson(reader: JsonReader): BankCard {
        var transactionId: String? = null
        var card: String? = null
        var paymentSystem: String? = null
        var bankName: String? = null
        // The bit layout follows parameter position: bit 0 is transaction_id, bit 1 is card and
        // bit 3 is bank_name. Bit 2 is never cleared, because payment_system has no default and is
        // checked separately.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known key, or -1 for an unknown one. Unknown keys
            // are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    transactionId = stringAdapter.fromJson(reader)
                    if (transactionId == null) {
                        throw Util.unexpectedNull("transactionId", "transaction_id", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    card = stringAdapter.fromJson(reader)
                    if (card == null) {
                        throw Util.unexpectedNull("card", "card", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // There is no mask update here. A missing payment_system is not defaulted; it
                // fails with missingProperty when the object is built.
                2 -> paymentSystem = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentSystem", "payment_system", reader)
                3 -> {
                    bankName = stringAdapter.fromJson(reader)
                    if (bankName == null) {
                        throw Util.unexpectedNull("bankName", "bank_name", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        
        // 0xfffffff4 means bits 0, 1 and 3 were all cleared, so every defaulted key was present.
        // Example: {"card":"x","payment_system":"y"} ends at 0xfffffffd and takes the reflective
        // path with bits 0 and 3 set, so transaction_id and bank_name become empty strings.
        return if (mask0 == 0xfffffff4.toInt()) {
            BankCard(
                transactionId!!,
                card!!,
                paymentSystem ?: throw Util.missingProperty("paymentSystem", "payment_system", reader),
                bankName!!
            )
        } else {
            // Properties left unset go through the synthetic constructor that applies their defaults
            val localConstructor: Constructor<BankCard> =
                this.constructor ?: BankCard::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructor = it }
            // The trailing null fills the marker parameter of the defaults constructor. mask0
            // tells that constructor which arguments to replace with their defaults.
            localConstructor.newInstance(
                transactionId,
                card,
                paymentSystem ?: throw Util.missingProperty("paymentSystem", "payment_system", reader),
                bankName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BankCard?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transaction_id")
        stringAdapter.toJson(writer, value.transactionId)
        writer.name("card")
        stringAdapter.toJson(writer, value.card)
        writer.name("payment_system")
        stringAdapter.toJson(writer, value.paymentSystem)
        writer.name("bank_name")
        stringAdapter.toJson(writer, value.bankName)
        writer.endObject()
    }
}
