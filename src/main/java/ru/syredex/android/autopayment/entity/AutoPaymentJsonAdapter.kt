/*
 * Converts an AutoPayment to and from a JSON object with the keys id, status, sts, conditions and
 * card, handing each value to an adapter taken from Moshi at construction. fromJson reads the keys
 * in any order into nullable locals and uses a bit mask to record whether card appeared. After the
 * object closes, it calls the primary constructor if card was read, or a cached defaults
 * constructor if it was not. toJson writes the same five keys in a fixed order.
 */
package ru.syredex.android.autopayment.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AutoPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<AutoPayment>() {
    /**
     * selectName returns the index in this list, so the when branches 0 to 4 must keep this order;
     * the JSON key sts fills the stsInfo property.
     */
    private val options = JsonReader.Options.of("id", "status", "sts", "conditions", "card")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    private val statusAdapter = moshi.adapter<AutoPayment.AutoPaymentStatus>(AutoPayment.AutoPaymentStatus::class.java, emptySet(), "status")
    private val stsInfoAdapter = moshi.adapter<AutoPayment.StsInfo>(AutoPayment.StsInfo::class.java, emptySet(), "stsInfo")
    private val conditionsAdapter = moshi.adapter<AutoPayment.Conditions>(AutoPayment.Conditions::class.java, emptySet(), "conditions")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "card")

    @Volatile
    private var constructorRef: Constructor<AutoPayment>? = null

    override fun fromJson(reader: JsonReader): AutoPayment {
        // All bits start set; bit 4 (0x10) stands for the fifth constructor parameter, card, and
        // is cleared once the card key is read.
        var mask = -1
        var id: Long? = null
        var status: AutoPayment.AutoPaymentStatus? = null
        var stsInfo: AutoPayment.StsInfo? = null
        var conditions: AutoPayment.Conditions? = null
        var card: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here at once, while an absent key
                // fails only after the object is closed.
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> status = statusAdapter.fromJson(reader)
                    ?: throw unexpectedNull("status", "status", reader)
                2 -> stsInfo = stsInfoAdapter.fromJson(reader)
                    ?: throw unexpectedNull("stsInfo", "sts", reader)
                3 -> conditions = conditionsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("conditions", "conditions", reader)
                4 -> {
                    card = nullableStringAdapter.fromJson(reader)
                    // Cleared even when card is JSON null, since null is accepted for this
                    // property.
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with card read, mask is -1 with 0x10 cleared, which equals 0xffffffef, so the
        // plain constructor runs; without card, mask stays -1 and the defaults path lets Kotlin
        // supply card.
        if (mask == 0xffffffef.toInt()) {
            return AutoPayment(
                id = id ?: throw missingProperty("id", "id", reader),
                status = status ?: throw missingProperty("status", "status", reader),
                stsInfo = stsInfo ?: throw missingProperty("stsInfo", "sts", reader),
                conditions = conditions ?: throw missingProperty("conditions", "conditions", reader),
                card = card
            )
        } else {
            // The trailing Int and marker parameters match the synthetic constructor Kotlin emits
            // for default arguments; newInstance passes mask and null for them.
            val localConstructor: Constructor<AutoPayment> = this.constructorRef ?: AutoPayment::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                AutoPayment.AutoPaymentStatus::class.java,
                AutoPayment.StsInfo::class.java,
                AutoPayment.Conditions::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                status ?: throw missingProperty("status", "status", reader),
                stsInfo ?: throw missingProperty("stsInfo", "sts", reader),
                conditions ?: throw missingProperty("conditions", "conditions", reader),
                card,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AutoPayment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id").apply { longAdapter.toJson(writer, value_.id) }
        writer.name("status").apply { statusAdapter.toJson(writer, value_.status) }
        writer.name("sts").apply { stsInfoAdapter.toJson(writer, value_.stsInfo) }
        writer.name("conditions").apply { conditionsAdapter.toJson(writer, value_.conditions) }
        writer.name("card").apply { nullableStringAdapter.toJson(writer, value_.card) }
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length: 21 for the prefix, 11 for AutoPayment, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AutoPayment").append(')')
    }
}
