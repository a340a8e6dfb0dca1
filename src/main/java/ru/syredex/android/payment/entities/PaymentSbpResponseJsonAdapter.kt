/*
 * Converts PaymentSbpResponse to and from JSON. A single string adapter serves transactionId,
 * paymentLink and paymentSystem. fromJson clears one mask bit per property it reads and uses the
 * primary constructor when all four were present. Otherwise it falls back to the cached reflective
 * defaults constructor, so absent keys take 0 or "". toJson writes the four keys in a fixed order.
 */
package ru.syredex.android.payment.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentSbpResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentSbpResponse>() {
    private val options = JsonReader.Options.of("paymentId", "transactionId", "paymentLink",
        "paymentSystem")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "paymentId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "transactionId")

    @Volatile
    private var constructorRef: Constructor<PaymentSbpResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PaymentSbpResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentSbpResponse {
        // paymentId starts at 0 so that it can unbox into the int parameter on the reflective
        // path.
        var paymentId: Int? = 0
        var transactionId: String? = null
        var paymentLink: String? = null
        var paymentSystem: String? = null
        // Bits 0 to 3 stand for paymentId, transactionId, paymentLink and paymentSystem, in
        // parameter order. A set bit tells the defaults constructor to use that property's
        // default.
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
                    transactionId = this.stringAdapter.fromJson(reader)
                    // A key present with JSON null throws rather than taking the "" default.
                    if (transactionId == null) throw Util.unexpectedNull("transactionId", "transactionId", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    paymentLink = this.stringAdapter.fromJson(reader)
                    if (paymentLink == null) throw Util.unexpectedNull("paymentLink", "paymentLink", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    paymentSystem = this.stringAdapter.fromJson(reader)
                    if (paymentSystem == null) throw Util.unexpectedNull("paymentSystem", "paymentSystem", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means all four bits were cleared. For example, a reply without paymentSystem gives
        // -1 & ~1 & ~2 & ~4 = -8, and the reflective constructor then fills in paymentSystem = "".
        if (mask == -16) {
            return PaymentSbpResponse(
                paymentId!!,
                transactionId!!,
                paymentLink!!,
                paymentSystem!!,
            )
        } else {
            var constructor = this.constructorRef
            if (constructor == null) {
                // The parameter list is the four properties, then the int mask, then the marker
                // type.
                val parameterTypes = arrayOf<Class<*>>(Int::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER!!)
                constructor = PaymentSbpResponse::class.java.getDeclaredConstructor(*parameterTypes).also { this.constructorRef = it }
            }
            val localConstructor: Constructor<PaymentSbpResponse> = constructor
            // Six slots: four property values, the mask, and a null marker.
            val args = arrayOfNulls<Any>(6)
            args[0] = paymentId
            args[1] = transactionId
            args[2] = paymentLink
            args[3] = paymentSystem
            args[4] = mask
            args[5] = null
            val instance: Any = localConstructor.newInstance(*args)
            return instance as PaymentSbpResponse
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentSbpResponse?) {
        // A null value is rejected, so callers needing null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentId")
        this.intAdapter.toJson(writer, value.paymentId)
        writer.name("transactionId")
        this.stringAdapter.toJson(writer, value.transactionId)
        writer.name("paymentLink")
        this.stringAdapter.toJson(writer, value.paymentLink)
        writer.name("paymentSystem")
        this.stringAdapter.toJson(writer, value.paymentSystem)
        writer.endObject()
    }
}
