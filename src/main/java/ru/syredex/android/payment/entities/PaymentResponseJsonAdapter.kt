/*
 * Converts PaymentResponse to and from JSON. fromJson reads keys in any order and tracks which
 * defaulted properties were present in a bit mask. When paymentId, transactionId, gateURL and
 * is3ds were all present, it calls the primary constructor. Otherwise it calls Kotlin's synthetic
 * defaults constructor through reflection, which is looked up once and cached in constructorRef.
 * toJson writes all five keys in a fixed order.
 */
package ru.syredex.android.payment.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentId", "transactionId",
        "gateURL", "is3ds", "displayMode")

    /**
     * The trailing name argument labels the property that this adapter was requested for.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "paymentId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "transactionId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "is3ds")

    private val displayModeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "displayMode")

    @Volatile
    private var constructorRef: Constructor<PaymentResponse>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PaymentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentResponse {
        // paymentId and is3ds start at 0 and false rather than null. This is so the reflective
        // call can unbox them into the constructor's primitive parameters even when their keys are
        // absent.
        var paymentId: Int? = 0
        var is3ds: Boolean? = false
        var transactionId: String? = null
        var gateURL: String? = null
        var displayMode: String? = null
        // -1 has every bit set, meaning "use the default" for each parameter. Bits 0 to 3 belong
        // to paymentId, transactionId, gateURL and is3ds. Each one is cleared when its key is
        // read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    paymentId = this.intAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property throws here instead of falling
                    // back to the default.
                    if (paymentId == null) throw Util.unexpectedNull("paymentId", "paymentId", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    transactionId = this.stringAdapter.fromJson(reader)
                    if (transactionId == null) throw Util.unexpectedNull("transactionId", "transactionId", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    gateURL = this.stringAdapter.fromJson(reader)
                    if (gateURL == null) throw Util.unexpectedNull("gateURL", "gateURL", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    is3ds = this.booleanAdapter.fromJson(reader)
                    if (is3ds == null) throw Util.unexpectedNull("is3ds", "is3ds", reader)
                    mask = mask and 8.inv()
                }
                // displayMode has no default, so it gets no mask bit. An absent key or a JSON null
                // both leave it null.
                4 -> displayMode = this.displayModeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is ...11110000, meaning all four low bits were cleared and every defaulted property
        // was supplied. For example, JSON with only paymentId and gateURL gives -1 & ~1 & ~4 = -6.
        // That takes the reflective path, and transactionId and is3ds fall back to "" and false.
        if (mask == -16) {
            return PaymentResponse(
                paymentId!!,
                transactionId!!,
                gateURL!!,
                is3ds!!,
                displayMode
            )
        } else {
            var constructor = this.constructorRef
            if (constructor == null) {
                constructor = PaymentResponse::class.java.getDeclaredConstructor(
                    Int::class.java, String::class.java, String::class.java,
                    Boolean::class.java, String::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            val localConstructor: Constructor<PaymentResponse> = constructor
            val args = arrayOfNulls<Any>(7)
            args[0] = paymentId
            args[1] = transactionId
            args[2] = gateURL
            args[3] = is3ds
            args[4] = displayMode
            // The synthetic constructor uses the set bits of mask to substitute defaults for the
            // placeholder values in args.
            args[5] = mask
            // The final slot is the constructor-marker parameter, which is always passed as null.
            args[6] = null
            val instance: Any = localConstructor.newInstance(*args)
            return instance as PaymentResponse
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentResponse?) {
        // Writing a null value requires wrapping this adapter with nullSafe(), as the message
        // says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentId")
        this.intAdapter.toJson(writer, value.paymentId)
        writer.name("transactionId")
        this.stringAdapter.toJson(writer, value.transactionId)
        writer.name("gateURL")
        this.stringAdapter.toJson(writer, value.gateURL)
        writer.name("is3ds")
        this.booleanAdapter.toJson(writer, value.is3ds)
        writer.name("displayMode")
        this.displayModeAdapter.toJson(writer, value.displayMode)
        writer.endObject()
    }
}
