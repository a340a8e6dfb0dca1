/*
 * Converts PaymentResponseV2 to and from JSON. fromJson records in a bit mask which defaulted
 * properties were present. If both paymentId and paymentLink appeared, it calls the primary
 * constructor directly. Otherwise it uses the cached reflective defaults constructor so missing
 * values take their Kotlin defaults. toJson writes the three keys in a fixed order.
 */
package ru.syredex.android.payment.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentResponseV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentResponseV2>() {
    private val options = JsonReader.Options.of("paymentId", "transactionId", "paymentLink")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "paymentId")

    /**
     * This adapter is typed as nullable, so transactionId accepts an explicit JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "transactionId")

    private val paymentLinkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentLink")

    @Volatile
    private var constructorRef: Constructor<PaymentResponseV2>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PaymentResponseV2").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentResponseV2 {
        // paymentId starts at 0 so that it can unbox into the constructor's int parameter when the
        // key is missing.
        var paymentId: Int? = 0
        var transactionId: String? = null
        var paymentLink: String? = null
        // Mask bits follow parameter positions: bit 0 is paymentId and bit 2 is paymentLink. Bit 1
        // is never cleared because transactionId has no default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    paymentId = this.intAdapter.fromJson(reader)
                    if (paymentId == null) throw Util.unexpectedNull("paymentId", "paymentId", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // No null check and no mask change, so a missing or null transactionId simply
                    // stays null.
                    transactionId = this.stringAdapter.fromJson(reader)
                }
                2 -> {
                    paymentLink = this.paymentLinkAdapter.fromJson(reader)
                    if (paymentLink == null) throw Util.unexpectedNull("paymentLink", "paymentLink", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -6 is -1 & ~1 & ~4, meaning both defaulted properties were read. For example, JSON with
        // only paymentLink gives -5, so the reflective path supplies paymentId = 0.
        if (mask == -6) {
            return PaymentResponseV2(
                paymentId!!,
                transactionId,
                paymentLink!!,
            )
        } else {
            var constructor = this.constructorRef
            // The five-parameter signature is the three properties plus the int mask and the
            // marker type.
            if (constructor == null) {
                constructor = PaymentResponseV2::class.java.getDeclaredConstructor(
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            val localConstructor: Constructor<PaymentResponseV2> = constructor
            val args = arrayOfNulls<Any>(5)
            args[0] = paymentId
            args[1] = transactionId
            args[2] = paymentLink
            args[3] = mask
            // The marker argument is always null.
            args[4] = null
            val instance: Any = localConstructor.newInstance(*args)
            return instance as PaymentResponseV2
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentResponseV2?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentId")
        this.intAdapter.toJson(writer, value.paymentId)
        writer.name("transactionId")
        this.stringAdapter.toJson(writer, value.transactionId)
        writer.name("paymentLink")
        this.paymentLinkAdapter.toJson(writer, value.paymentLink)
        writer.endObject()
    }
}
