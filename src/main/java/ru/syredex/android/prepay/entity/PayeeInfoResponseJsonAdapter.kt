/*
 * Reads and writes PayeeInfoResponse, whose only key is payees, a list of PayeeInfo. Because that
 * property has a default, fromJson tracks in a bitmask whether the key was seen. It then either
 * calls the constructor directly or goes through a reflective constructor that applies the
 * defaults.
 */
package ru.syredex.android.prepay.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PayeeInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PayeeInfoResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "payees"
    )

    private val payeeListAdapter: JsonAdapter<List<PayeeInfo>> =
        moshi.adapter<List<PayeeInfo>>(
            Types.newParameterizedType(
                MutableList::class.java,
                PayeeInfo::class.java
            ), emptySet(), "payees"
        )

    /**
     * Cached reflective constructor. It is volatile so a reference stored by one thread is seen by
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PayeeInfoResponse>? = null


    override fun fromJson(reader: JsonReader): PayeeInfoResponse {
        reader.beginObject()

        var payees: List<PayeeInfo>? = null
        // Bit 0 set means payees still takes its default, and reading the key clears it, which
        // turns -1 into -2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    // An explicit "payees": null throws instead of falling back to the empty
                    // default.
                    payees = payeeListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "payees", "payees",
                            reader
                        )
                    mask0 = -2
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With {"payees":[]} the mask is -2 and the constructor is called directly. With {} it
        // stays -1, so the reflective path passes payees as null with bit 0 set, and the
        // constructor substitutes the listOf() default.
        return if (mask0 == -2) {
            PayeeInfoResponse(
                payees = payees!!
            )
        } else {
            var localConstructor: Constructor<PayeeInfoResponse>? = constructorRef
            if (localConstructor == null) {
                localConstructor = PayeeInfoResponse::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            localConstructor.newInstance(payees, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PayeeInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("payees")
        payeeListAdapter.toJson(writer, value.payees)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PayeeInfoResponse" + ")"
    }
}
