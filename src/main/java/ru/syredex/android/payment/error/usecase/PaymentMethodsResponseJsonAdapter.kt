/*
 * Reads and writes the top-level response object. Its methods array goes through the adapter Moshi
 * returns for List<PaymentMethod>, which reads each element as a PaymentMethod along with its
 * card. Both keys are required and unknown keys are skipped. The object is built only after the
 * closing brace has been read.
 */
package ru.syredex.android.payment.error.usecase

import unnamed.Logger3
import unnamed.StringUtils3
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class PaymentMethodsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodsResponse>() {

    val options: JsonReader.Options = JsonReader.Options.of(
        "methods",
        "isShowHelpButton"
    )

    /**
     * Types.newParameterizedType keeps the element type PaymentMethod, which a plain
     * List::class.java would lose, so Moshi can pick a list adapter that reads each element as
     * PaymentMethod.
     */
    val listOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PaymentMethod::class.java),
        emptySet(),
        "methods"
    )
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isShowHelpButton"
    )

    override fun fromJson(reader: JsonReader): PaymentMethodsResponse {
        var methods: List<PaymentMethod>? = null
        var isShowHelpButton: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array gives an empty list and is accepted; only a null result is
                    // rejected here. Any element that fails its own required-field checks aborts
                    // the whole response.
                    methods = listOfPaymentMethodAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "methods",
                            "methods",
                            reader
                        )
                }
                1 -> {
                    isShowHelpButton = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isShowHelpButton",
                            "isShowHelpButton",
                            reader
                        )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A response lacking methods or isShowHelpButton throws here, after the object has been
        // fully consumed; methods is checked first.
        return PaymentMethodsResponse(
            methods = methods
                ?: throw Util.missingProperty(
                    "methods",
                    "methods",
                    reader
                ),
            isShowHelpButton = isShowHelpButton
                ?: throw Util.missingProperty(
                    "isShowHelpButton",
                    "isShowHelpButton",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, paymentMethodsResponse: PaymentMethodsResponse?) {
        // Nothing is written for a null response; control returns after Logger3.failNullValue.
        if (paymentMethodsResponse == null) {
            Logger3.failNullValue("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()

        writer.name("methods")
        listOfPaymentMethodAdapter.toJson(writer, paymentMethodsResponse.methods)
        writer.name("isShowHelpButton")
        booleanAdapter.toJson(writer, paymentMethodsResponse.isShowHelpButton)
        writer.endObject()
    }

    override fun toString(): String {
        return StringUtils3.createBuilder(44, "GeneratedJsonAdapter(PaymentMethodsResponse)")
    }
}
